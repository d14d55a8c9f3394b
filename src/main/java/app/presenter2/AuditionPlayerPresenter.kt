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
 * All behaviour is inherited from FeedListPresenter. The overriding vals expose the same instances
 * passed to the superclass constructor.
 */
class AuditionPlayerPresenter @Inject constructor(
  override val view: ProfileView,
  apiManager: ApiClient,
  currentUserManager: SessionManager,
  override val interactor: FeedRepository,
  override val auditionPlayer: PlaybackControl,
  feedViewsRecorder: FeedIdBuffer,
  override val muteListManager: MuteListManager
) : AuditionPlayerContract,
  FeedListPresenter<ProfileView>(view, apiManager, currentUserManager, interactor, auditionPlayer, feedViewsRecorder, muteListManager)
