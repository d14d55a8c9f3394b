/*
 * Dialog click handler that chooses by kind and ignores the pressed button. Kind 0 starts playback
 * of extra, as a Song, on the PlaybackManager target. Any other kind has the BaseCommentFragment
 * target's presenter remove extra as a Comment. A target or extra of the wrong type throws
 * ClassCastException.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import app.comments.ui.BaseCommentFragment

class CommentDialogClickListener(
    val target: Any,
    val extra: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, w: Int) {
        when (kind) {
            0 -> { // single song
                val singleOwner = target as PlaybackManager
                val song = extra as Song
                singleOwner.startSongPlayback(song)
            }
            else -> { // comment
                val listOwner = target as BaseCommentFragment
                val comment = extra as Comment
                listOwner.getPresenter().removeComment(comment)
            }
        }
    }
}
