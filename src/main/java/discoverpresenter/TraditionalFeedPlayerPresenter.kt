package discoverpresenter

import app.core.LikeSyncManager
import app.mvp.BasePresenter
import app.player.PlayerController
import discover.TraditionalFeedPlayerView

/**
 * Presenter of the traditional feed player screen;
 * FragmentInjectorImpl.injectTraditionalFeedPlayerFragment builds it and hands it the
 * collaborators it keeps below.
 */
class TraditionalFeedPlayerPresenter(
    val view: TraditionalFeedPlayerView,
    val userLikedItemsManager: LikeSyncManager,
    val playbackManager: PlayerController
) : BasePresenter<TraditionalFeedPlayerView>()
