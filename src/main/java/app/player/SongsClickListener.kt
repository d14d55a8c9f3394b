/*
 * Dialog click handler that starts the stored songs from position on its PlaybackManager, whatever
 * button was pressed.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Song

class SongsClickListener(
    val owner: PlaybackManager,
    private val songs: ArrayList<Song>,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.startSongs(songs, position)
    }
}
