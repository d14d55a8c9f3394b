package profilepresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import feedinteractor.CombinedFeedInteractorImpl
import feedinteractor.UserFeedInteractorImpl
import playbackinteractor.PlaybackInteractor
import profile.UserNotiLogView

/**
 * Presenter of the user noti log screen; FragmentInjectorImpl.injectUserNotiLogDialog builds it
 * and hands it the collaborators it keeps below.
 */
class UserNotiLogPresenter(
    val view: UserNotiLogView,
    val userFeedInteractor: UserFeedInteractorImpl,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val combinedFeedInteractorImpl: CombinedFeedInteractorImpl,
    val playbackInteractor: PlaybackInteractor
) : BasePresenter<UserNotiLogView>()
