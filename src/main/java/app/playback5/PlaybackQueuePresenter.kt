/*
 * Implements PlaybackQueueView on top of a PlayerController, returning its shuffle mode as the
 * queue and playing a queue item by index.
 */
package app.playback5

import app.api.ApiManagerHolder
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.UserLikedItemsManager
import app.player.PlayerController
import app.player.ShuffleMode
import javax.inject.Inject

class PlaybackQueuePresenter @Inject constructor(
    apiManager: ApiManager,
    eventTracker: AnalyticsTracker,
    private val playbackManager: PlayerController,
    userLikedItemsManager: UserLikedItemsManager
) : ApiManagerHolder(apiManager), PlaybackQueueView {
    override fun getQueue(): ShuffleMode {
        return playbackManager.shuffleMode
    }

    override fun playItem(index: Int) {
        // A null or empty song list skips the call. The index itself is not range-checked here.
        if (playbackManager.songs?.isEmpty() == false) {
            playbackManager.playQueueItem(index, true)
        }
    }
}
