package discoverpresenter

import app.core.LikeSyncManager
import app.mvp.BasePresenter
import app.player.PlayerController
import discover.DiscoverPlayableItemsView

/**
 * Presenter of the discover playable items screen;
 * FragmentInjectorImpl.injectDiscoverPlayableItemsFragment builds it and hands it the
 * collaborators it keeps below.
 */
class DiscoverPlayableItemsPresenter(
    val view: DiscoverPlayableItemsView,
    val userLikedItemsManager: LikeSyncManager,
    val playbackManager: PlayerController
) : BasePresenter<DiscoverPlayableItemsView>()
