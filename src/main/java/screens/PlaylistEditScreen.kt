package screens

import app.playback2.PlaybackCallbacks
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist

/**
 * What the playlist edit presenter shows: the playlist being edited, its description, the saving
 * state and whether unsaved changes are waiting.
 */
interface PlaylistEditScreen : PlaybackCallbacks {
    /** Shows the playlist being edited. */
    fun onItemFinished(playlist: Playlist)

    /** Shows the description being edited. */
    fun showMessage(message: String)

    /** Shows or hides the saving progress. */
    fun setBuffering(buffering: Boolean)

    /** There are unsaved changes: asks whether to keep or drop them. */
    fun onPlaybackStarted()

    /** Leaves the screen; the item, if any, is the one that was saved. */
    fun showPlayableItem(item: PlayableItem?)
}
