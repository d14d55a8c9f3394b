/*
 * Positive-button handler for the confirmDeletePlaylist prompt: passes the playlist to the sheet's
 * listener, if one is set, and then dismisses the sheet.
 */
package app.account.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Playlist

class PlaylistConfirmListener(
    val fragment: PlaylistBottomSheet,
    val playlist: Playlist
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        fragment.listener?.onPlaylistSelected(playlist)
        fragment.dismiss()
    }
}
