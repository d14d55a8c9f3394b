package app.presenter2

import app.blocklist.MuteListManager
import app.core.ApiClient
import app.core.FeedViewsRecorder
import app.core.SessionManager
import app.feed.list.FeedListPresenter
import app.feed2.FeedRepository
import app.player.PlaybackControl
import app.userprofile2.ProfileViewContract
import javax.inject.Inject

/**
 * Binds FeedListPresenter to ProfileViewContract and inherits all of its behaviour. interactor,
 * auditionPlayer and muteListManager are also exposed as public properties here.
 */
class FeedPresenter @Inject constructor(
    override val view: ProfileViewContract,
    apiManager: ApiClient,
    currentUserManager: SessionManager,
    val interactor: FeedRepository,
    val auditionPlayer: PlaybackControl,
    feedViewsRecorder: FeedViewsRecorder,
    val muteListManager: MuteListManager
) : FeedListPresenter<ProfileViewContract>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
