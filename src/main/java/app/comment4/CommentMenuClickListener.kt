/*
 * Shows a popup menu for one comment when its menu view is clicked, choosing the actions offered
 * from the moderation, authorship and artist-view flags given at construction. onClick inflates
 * the comment menu anchored at the end of the clicked view and looks up its five items. It then
 * adjusts their visibility and the ban title, and sends any selection to the CommentHolder
 * together with the captured comment. The mute item is not set up here: the holder's
 * setupMuteMenuItem configures it using the comment's muted state.
 */
package app.comment4

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment

/**
 * Class for handle click event for comment menu.
 */
class CommentMenuClickListener constructor(
    private val isModeratable: Boolean,
    private val isAuthor: Boolean,
    private val listener: CommentHolder,
    private val comment: Comment,
    private val isArtistView: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        val popupMenuWrapper = PopupMenu(view.context, view, Gravity.END)
        popupMenuWrapper.inflate(R.menu.comment_menu)
        val menu = popupMenuWrapper.menu

        val muteComment = menu.findItem(R.id.comment_menu_mute)
        val blockUser = menu.findItem(R.id.comment_menu_block_user)
        val deleteComment = menu.findItem(R.id.comment_menu_delete)
        val reportComment = menu.findItem(R.id.comment_menu_report)
        val banComment = menu.findItem(R.id.comment_menu_ban)

        // When isModeratable is false, none of these branches runs. Mute, block, delete and ban
        // then keep whatever visibility the menu resource gives them.
        if (isModeratable) {
            if (isAuthor) {
                listener.setupMuteMenuItem(comment, muteComment, view, comment.isMutedUser)
                blockUser.setVisible(false)
                deleteComment.setVisible(true)
                banComment.setVisible(false)
            } else {
                // Only the artist view of another user's comment offers ban. Its title reads as
                // already banned when comment.isBannedUser is true.
                if (isArtistView) {
                    listener.setupMuteMenuItem(comment, muteComment, view, comment.isMutedUser)
                    blockUser.setVisible(true)
                    deleteComment.setVisible(true)
                    banComment.setVisible(true)
                    banComment.setTitle(
                        if (comment.isBannedUser) view.context.getString(R.string.text_banned)
                        else view.context.getString(R.string.comment_ban_user_and_delete_comment)
                    )
                } else {
                    listener.setupMuteMenuItem(comment, muteComment, view, comment.isMutedUser)
                    blockUser.setVisible(true)
                    deleteComment.setVisible(false)
                    banComment.setVisible(false)
                }
            }
        }

        // This applies in every branch: report is always offered.
        reportComment.setVisible(true)

        popupMenuWrapper.setOnMenuItemClickListener { menuItem ->
            listener.onCommentMenuItemClick(menuItem, comment)
        }
        popupMenuWrapper.show()
    }
}
