package app.comments.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.share.ShareAction
import app.support.ExportTarget
import com.lorvinix.lorvinix.model.domain.Feed

/** Share menu listener of the comment screens' toolbar: [first] is the menu item, [second] the fragment. */
class FeedMenuItemListener(
    val first: Any,
    val second: Any
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: android.view.MenuItem?): Boolean {
        val frag = second as BaseCommentFragment
        // Only the item this listener was built with triggers sharing; other items are still
        // reported as handled.
        if (item == first as MenuItem) {
            frag.run {
                // Throws if the fragment's commentable item is not a Feed.
                val shareAction = ShareAction(eventTracker, commentableItem as Feed, null)
                shareAction.handle(baseActivity, ExportTarget.SystemShare)
            }
        }
        return true
    }
}
