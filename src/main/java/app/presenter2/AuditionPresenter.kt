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
 * Hands every dependency on to FeedListPresenter unchanged and adds no behaviour, only the view,
 * interactor, auditionPlayer and muteListManager properties.
 */
class AuditionPresenter @Inject constructor(
  val view: TopFeedView,
  apiManager: ApiClient,
  currentUserManager: SessionManager,
  val interactor: FeedRepository,
  val auditionPlayer: PlaybackControl,
  feedViewsRecorder: FeedIdBuffer,
  val muteListManager: MuteListManager
) : FeedListPresenter<TopFeedView>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
