/*
 * Declares the playback entry points: a single song, an item within a list, an album, or a list of
 * song ids; play is a default method that forwards to playItemInList.
 */
package playback

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song

interface PlaybackActions {
    fun playSong(song: Song)
    fun playItemInList(target: PlayableItem, list: List<PlayableItem>)
    fun playAlbum(target: Album)
    fun playSongIds(songIDs: List<String>)

    /** Plays [target] within [list]; the same as [playItemInList]. */
    fun play(target: PlayableItem, list: List<PlayableItem>) = playItemInList(target, list)

}
