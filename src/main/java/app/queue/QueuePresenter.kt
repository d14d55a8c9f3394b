/*
 * Presents the playback queue. In onAttach it collects the queue's item flow in the presenter
 * scope. On each emission it updates the shuffle button and gives the view copies of the items.
 * Playing an item logs an analytics play event, then hands the position to the interactor.
 * Selecting a song shows a like dialog; when no user is logged in, onLikeClicked is called on the
 * view first.
 */
package app.queue

import app.core.AnalyticsTracker
import app.core.CurrentUserManager
import app.core.UserLikedItemsManager
import app.mvp.BasePresenter
import app.player.PlayRequest
import app.player.PlayerController
import app.player.ShuffleMode
import app.playback4.PlaybackQueue
import app.playback5.PlaybackQueueView
import app.playerqueue.PlayerQueueView
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QueuePresenter @Inject constructor(
        val view: PlayerQueueView,
        private val playbackManager: PlayerController,
        private val interactor: PlaybackQueueView,
        val currentUserManager: CurrentUserManager,
        val queueRepository: PlaybackQueue,
        val userLikedItemsManager: UserLikedItemsManager,
        val eventTracker: AnalyticsTracker
) : BasePresenter<PlayerQueueView>(), QueueView {

    override fun onAttach() {
        queueRepository.playerItemsFlow.onEach { items ->
            if (playbackManager.playbackState is PlayRequest.Song) {
                view.hideShuffleButton()
            } else if (playbackManager.playbackState is PlayRequest.ResetRequest || items.size <= 1) {
                view.hideShuffleButton()
            } else {
                when (playbackManager.shuffleMode) {
                    ShuffleMode.ALL -> {
                        view.showShuffleButtonOn()
                    }
                    else -> {
                        view.showShuffleButtonOff()
                    }
                }
            }


            // Each item is copied with copy(), so the view receives new PlayerItem instances
            // rather than the ones the flow emitted.
            val copiedItems = ArrayList<PlayerItem>()
            items.forEach {
                copiedItems.add(it.copy())
            }
            view.showQueue(copiedItems)
        }.launchIn(scope)
    }

    override fun playItem(position: Int) {

        // Reads the controller's queue, not the flow. An out-of-range position skips the logging
        // but still reaches interactor.playItem.
        val item = playbackManager.queue.getOrNull(position)
        item?.song?.let {
            eventTracker.logUserPlay(it.id, it.type, playbackManager.currentSource)
        }

        interactor.playItem(position)
    }

    override fun onSongSelected(song: Song) {
        if (!currentUserManager.isLoggedIn()) {
            view.onLikeClicked()
        }

        // The dialog is shown whether or not the user is logged in.
        view.showLikeDialog(userLikedItemsManager, song)
    }

    override fun getShuffleMode(): ShuffleMode {
        // The shuffle mode is whatever interactor.getQueue returns.
        return interactor.getQueue()
    }
}
