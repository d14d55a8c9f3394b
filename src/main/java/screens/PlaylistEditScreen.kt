package screens

import app.playback2.PlaybackCallbacks
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * What the playlist edit presenter shows: the playlist being edited, its description, the saving
 * state and whether unsaved changes are waiting.
 */
interface PlaylistEditScreen : PlaybackCallbacks {
    /** Shows the playlist being edited. */
    override fun onItemFinished(playableItem: PlayableItem)

    /** Shows the description being edited. */
    override fun showMessage(introduction: String)

    /** Shows or hides the saving progress. */
    override fun setBuffering(isBuffering: Boolean)

    /** There are unsaved changes: asks whether to keep or drop them. */
    override fun onPlaybackStarted()

    /** Leaves the screen; the item, if any, is the one that was saved. */
    override fun showPlayableItem(playableItem: PlayableItem?)
}
