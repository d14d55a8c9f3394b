package addplaylistpresenter

import addplaylist.AddPlaylistListView
import app.core.ApiClient
import app.mvp.BasePresenter

/**
 * Presenter of the add playlist list screen; FragmentInjectorImpl.injectAddPlaylistListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class AddPlaylistListPresenter(
    val view: AddPlaylistListView
) : BasePresenter<AddPlaylistListView>() {

    lateinit var apiManager: ApiClient
}
