/*
 * Shows all liked songs and albums and plays them. onAttach shows progress, then starts two
 * collectors: one feeds liked items into the view, the other takes a debounced sync state that
 * ends refreshing. Playback does not read the displayed list. playItem for a song and shufflePlay
 * each query the liked songs again in a coroutine, so their queue holds only songs.
 */
package app.likes.presenter

import app.core.LikeSyncManager
import app.core.PlayableType
import app.hilt.fragment4.ListPageView
import app.likes.LikeType
import app.mvp.BasePresenter
import app.player.PlayerController
import app.util.indexOfItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LikedItemsPresenter @Inject constructor(
    private val view: ListPageView,
    private val userLikedItemsManager: LikeSyncManager,
    private val playbackManager: PlayerController
) : BasePresenter<ListPageView>(), LikedItemsContract {

    override fun clearLikedItems() {
        userLikedItemsManager.syncLikes()
    }

    override fun onAttach() {
        view.showProgress()
        // Every liked item must be a PlayableItem or the cast throws. Each emission shows the
        // empty state or hides all states, depending on whether the list is empty.
        userLikedItemsManager.observeLikedItems(PlayableType.Song, PlayableType.Album)
            .onEach { likeItems ->
                val playableItems = likeItems.map { it.likableItem as PlayableItem }
                view.showPlayableItems(ArrayList(playableItems))
                if (playableItems.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.hideAllStates()
                }
                view.showPlayShuffle(playableItems.size)
            }
            .launchIn(scope)

        // The 300 ms debounce passes a state only after it stays unchanged that long. So a
        // Fetching quickly followed by Finished delivers just Finished.
        userLikedItemsManager.syncStateFlow
            .debounce(300L)
            .onEach { state ->
                when (state) {
                    LikeSyncManager.SyncState.Fetching -> {
                        // 不需要額外操作
                    }
                    LikeSyncManager.SyncState.Finished -> {
                        view.hideRefreshing()
                    }
                    LikeSyncManager.SyncState.Failed -> {
                        view.hideRefreshing()
                        view.showMessage()
                    }
                }
            }
            .launchIn(scope)
    }

    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> {
                scope.launch {
                    // The index is the tapped song's position among liked songs only. This differs
                    // from its position in the displayed list, where albums are mixed in.
                    val likedSongs  = userLikedItemsManager.getLikedItemsByTypes(listOf(LikeType.Song)).map { it.likableItem as Song }
                    playbackManager.insertSongs(likedSongs.indexOfItem(playableItem), likedSongs)
                }
            }
            is Playlist -> playbackManager.playPlaylist(
                playableItem,
                0,
                true
            )
            is Album -> playbackManager.playAlbum(playableItem, 0)
            else -> Throwable("Unsupported type").printStackTrace()
        }
    }

    /**
     * There is no album fallback here: with no liked songs, nothing plays.
     */
    override fun shufflePlay() {
        scope.launch {
            val likedSongs  = userLikedItemsManager.getLikedItemsByTypes(listOf(LikeType.Song)).map { it.likableItem as Song }

            if (likedSongs.isNotEmpty()) {
                val shuffledSongs = likedSongs.shuffled()
                playbackManager.insertSongs(shuffledSongs.indexOfItem(shuffledSongs[0]), shuffledSongs)
            }
        }

    }
}
