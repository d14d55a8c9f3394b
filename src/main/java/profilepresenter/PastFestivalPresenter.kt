package profilepresenter

import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.SessionManager
import app.mvp.BasePresenter
import feedinteractor.UserFeedInteractor
import playbackinteractor.PlaybackInteractor
import profile.PastFestivalView

/**
 * Presenter of the past festival screen; FragmentInjectorImpl.injectPastFestivalFragment builds it
 * and hands it the collaborators it keeps below.
 */
class PastFestivalPresenter(
    val view: PastFestivalView,
    val apiManager: ApiClient,
    val userLikedItemsManager: LikeSyncManager,
    val userFeedInteractor: UserFeedInteractor,
    val playbackInteractor: PlaybackInteractor,
    val currentUserManager: SessionManager
) : BasePresenter<PastFestivalView>()
