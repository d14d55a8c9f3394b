package tagselectionpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import tagselection.TagSelectionView

/**
 * Presenter of the tag selection screen; FragmentInjectorImpl.injectTagSelectionDialog builds it
 * and hands it the collaborators it keeps below.
 */
class TagSelectionPresenter(
    val view: TagSelectionView
) : BasePresenter<TagSelectionView>() {

    lateinit var apiManager: ApiClient
}
