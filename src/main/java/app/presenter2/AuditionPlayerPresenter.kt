package app.presenter2

import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.SessionManager
import app.feed2.FeedRepository
import app.blocklist.MuteListManager
import app.feed.list.FeedListPresenter
import app.player.PlaybackControl
import app.feed.top.ProfileView
import javax.inject.Inject

/**
 * All behaviour is inherited from FeedListPresenter, whose properties expose the instances passed
 * to its constructor.
 */
class AuditionPlayerPresenter @Inject constructor(
  view: ProfileView,
  apiManager: ApiClient,
  currentUserManager: SessionManager,
  interactor: FeedRepository,
  auditionPlayer: PlaybackControl,
  feedViewsRecorder: FeedIdBuffer,
  muteListManager: MuteListManager
) : AuditionPlayerContract,
  FeedListPresenter<ProfileView>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
