package app.presenter2

import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.SessionManager
import app.blocklist.MuteListManager
import app.feed.list.FeedListPresenter
import app.feed.top.TopFeedView
import app.feed2.FeedRepository
import app.player.PlaybackControl
import javax.inject.Inject

/**
 * Hands every dependency on to FeedListPresenter unchanged and adds no behaviour; the view,
 * interactor, auditionPlayer and muteListManager properties are FeedListPresenter's.
 */
class AuditionPresenter @Inject constructor(
  view: TopFeedView,
  apiManager: ApiClient,
  currentUserManager: SessionManager,
  interactor: FeedRepository,
  auditionPlayer: PlaybackControl,
  feedViewsRecorder: FeedIdBuffer,
  muteListManager: MuteListManager
) : FeedListPresenter<TopFeedView>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
