/*
 * Shows the liked songs and albums that belong to one artist and plays them. loadArtistItems
 * starts two collectors in the presenter scope. The first rebuilds the cached song and album lists
 * and updates the view on every emission of liked items. The second hides the refresh indicator
 * when a like sync finishes or fails. playItem and shufflePlay read only those cached lists, so
 * they act on whatever the last emission held.
 */
package app.likes.presenter

import app.core.LikeSyncManager
import app.core.PlayableType
import app.hilt.fragment4.LikedSongsView
import app.mvp.BasePresenter
import app.player.PlayerController
import app.util.indexOfItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArtistLikedItemsPresenter @Inject constructor(
    private val view: LikedSongsView,
    private val userLikedItemsManager: LikeSyncManager,
    private val playbackManager: PlayerController
) : BasePresenter<LikedSongsView>(), ArtistLikedItemsContract {

    /**
     * Artist-filtered snapshot from the latest liked-items emission. Both lists stay empty until
     * the first emission, so shuffle does nothing before then.
     */
    private var songs: List<Song> = emptyList()
    private var albums: List<Album> = emptyList()

    /**
     * This starts a like sync and removes nothing itself. Its outcome reaches the view through
     * syncStateFlow.
     */
    override fun clearLikedItems() {
        userLikedItemsManager.syncLikes()
    }

    override fun loadArtistItems(artist: User) {
        userLikedItemsManager.observeLikedItems(PlayableType.Song, PlayableType.Album)
            .onEach { likeItems ->
                val playableItems = likeItems.map { it.likableItem as PlayableItem }

                // 過濾特定藝術家的項目
                val artistItems = playableItems.filter { item -> item.user?.id == artist.id }
                // Example: three songs and two albums by the artist give songs a size of 3, albums
                // a size of 2 and a count of 5, because the view receives both kinds together.
                songs = artistItems.filterIsInstance<Song>()
                albums = artistItems.filterIsInstance<Album>()

                view.showSongs(ArrayList(artistItems))

                if (artistItems.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showContent()
                }
                view.showSongCount(artistItems.size)
            }
            .launchIn(scope)

        userLikedItemsManager.syncStateFlow
            .onEach { state ->
                when (state) {
                    LikeSyncManager.SyncState.Fetching -> {
                        // 不需要額外操作
                    }

                    LikeSyncManager.SyncState.Finished -> {
                        view.hideRefresh()
                    }

                    LikeSyncManager.SyncState.Failed -> {
                        view.hideRefresh()
                        view.showMessage()
                    }
                }
            }
            .launchIn(scope)
    }

    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> playbackManager.insertSongs(songs.indexOfItem(playableItem), songs)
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
     * Songs take priority. A random album plays only when the artist has no liked songs, and
     * nothing happens when both lists are empty.
     */
    override fun shufflePlay() {
        if (songs.isNotEmpty()) {
            val shuffledSongs = songs.shuffled()
            playbackManager.insertSongs(0, shuffledSongs)
        } else if (albums.isNotEmpty()) {
            playbackManager.playAlbum(albums.random(), 0)
        }
    }
}
