package accountpresenter

import account.PlayableItemsView
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the playable items screen; FragmentInjectorImpl.injectPlayableItemsFragment builds
 * it and hands it the collaborators it keeps below.
 */
class PlayableItemsPresenter(
    val view: PlayableItemsView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<PlayableItemsView>()
