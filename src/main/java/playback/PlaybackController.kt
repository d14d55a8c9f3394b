package playback

import app.player.PlayerController
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class PlaybackController @Inject constructor(
    val playbackManager: PlayerController
) : PlaybackActions {
    override fun playSong(song: Song) {
        playbackManager.playSongNext(song)
    }

    /**
     * Song targets are queued with the songs of the list, starting at the target. Playlists start
     * at track 0, and albums go through playAlbum.
     */
    override fun playItemInList(target: PlayableItem, list: List<PlayableItem>) {
        if (target is Song) {
            // Non-song entries are dropped first, so the index counts songs only. indexOf gives -1
            // when the target is not among them.
            val songs = list.filterIsInstance(Song::class.java)
            playbackManager.insertSongs(songs.indexOf(target), songs)
        } else if (target is Playlist) {
            playbackManager.playPlaylist(target, 0, true)
        } else if (target is Album) {
            playAlbum(target)
        }
    }

    override fun playAlbum(target: Album) {
        playbackManager.playAlbum(target, 0)
    }

    override fun playSongIds(songIDs: List<String>) {
        playbackManager.setQueue(songIDs)
    }

    /** This controller, for callers that start a whole list through `player.play`. */
    val player: PlaybackController
        get() = this

    /**
     * Queues the songs of [items] (other entries are dropped) and starts at [position], an index
     * among those songs.
     */
    fun play(position: Int, items: List<PlayableItem>) {
        playbackManager.insertSongs(position, items.filterIsInstance(Song::class.java))
    }

    /** Replaces the queue with the songs of the given ids, as [playSongIds] does. */
    fun updatePlayableItemList(songIDs: List<String>) {
        playSongIds(songIDs)
    }
}
