/*
 * Click listener that picks one of three actions by type and casts target, arg1 and arg2 to the
 * types that action expects. Type 0 is what ShareBottomSheetDialog uses for its occasion button.
 */
package app.ui.anim

import android.app.Activity
import android.view.View
import app.comment4.CommentItems
import feed.adapter.RepostFeedAdapter
import app.support.ExportHandler
import app.support.ExportTarget
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.view.widget.PostSong

class ClickHandler(
    private val target: Any,
    private val type: Int,
    private val arg1: Any,
    private val arg2: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val s = target as ExportHandler
                val activity = arg1 as Activity
                val dialog = arg2 as ShareBottomSheetDialog
                s.handle(activity, ExportTarget.WechatSession)
                dialog.dismiss()
            }
            1 -> {
                val button = target as MaterialButton
                val holder = arg1 as CommentItems.CommentHolder
                val comment = arg2 as Comment
                // Disabling first makes this button ignore further taps. Its checked state is
                // flipped locally before the listener learns of the toggle.
                button.isEnabled = false
                button.isChecked = !button.isChecked
                holder.listener.onCommentLikeToggled(comment)
            }
            else -> {
                // Here arg1 is the playable item and arg2 is the post whose cover is passed along
                // with it.
                val holder = target as RepostFeedAdapter.ViewHolder
                val content = arg2 as PostSong
                holder.listener.onItemClick(content.getCover(), arg1 as PlayableItem)
            }
        }
    }
}
