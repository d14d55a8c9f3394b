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
 * Binds FeedListPresenter to ProfileViewContract and inherits all of its behaviour; view,
 * interactor, auditionPlayer and muteListManager are the base class's public properties.
 */
class FeedPresenter @Inject constructor(
    view: ProfileViewContract,
    apiManager: ApiClient,
    currentUserManager: SessionManager,
    interactor: FeedRepository,
    auditionPlayer: PlaybackControl,
    feedViewsRecorder: FeedViewsRecorder,
    muteListManager: MuteListManager
) : FeedListPresenter<ProfileViewContract>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
