/*
 * Dialog click handler that starts the song list at index on its PlaybackManager, whatever button
 * was pressed, passing the index before the list.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Song

class SongsDialogClickListener(
    val owner: PlaybackManager,
    val songs: List<Song>,
    val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.startSongListAt(index, songs)
    }
}
