/*
 * Dialog click handler that ignores the pressed button and starts the stored playlist at position,
 * shuffled or not, on its PlaybackManager.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Playlist

class PlaylistClickListener(
    val owner: PlaybackManager,
    private val playlist: Playlist,
    private val position: Int,
    private val shuffled: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.startPlaylistPlayback(playlist, position, shuffled)
    }
}
