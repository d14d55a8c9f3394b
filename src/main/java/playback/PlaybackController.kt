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
}
