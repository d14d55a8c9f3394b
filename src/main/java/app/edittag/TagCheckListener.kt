package app.edittag

import android.widget.CompoundButton
import app.adapter.PlaylistAdapter
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity

// kind 0: tag check in EditRensaToActivity, otherwise: song check in a playlist song row
class TagCheckListener(
    private val owner: Any,
    private val item: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * kind 0 (a selected tag's chip being unchecked) removes the tag through the activity's
     * presenter and ignores isChecked; any other kind passes the song and its new checked state
     * to the row callback.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // owner and item must match kind, or these casts throw.
                val activity = owner as EditRensaToActivity
                val tag = item as RensaTo
                activity.presenter.removeTag(tag)
            }
            else -> {
                val holder = owner as PlaylistAdapter.PlaylistSongViewHolder
                val playlistSong = item as PlaylistSong
                holder.callback.onPlaylistSongCheckedChanged(playlistSong, isChecked)
            }
        }
    }
}
