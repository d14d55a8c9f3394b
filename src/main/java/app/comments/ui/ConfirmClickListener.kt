/*
 * Handles a dialog click by passing the feed and the enabled flag to one of two presenters,
 * ChildCommentFragment's setFeedOnTop or FeedListFragment's updateLikeStatus; the dialog and which
 * arguments are ignored.
 */
package app.comments.ui

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment

class ConfirmClickListener(
    val owner: BaseNavigationFragment,
    val feed: Feed,
    val enabled: Boolean,
    val i: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        // i selects the owning screen: 0 is ChildCommentFragment, anything else FeedListFragment
        when (i) {
            0 -> {
                // owner must really be a ChildCommentFragment when i is 0, and a FeedListFragment
                // otherwise, or the cast throws ClassCastException.
                val owner = owner as ChildCommentFragment
                owner.presenter.setFeedOnTop(feed, enabled)
            }
            else -> {
                val owner = owner as FeedListFragment
                owner.presenter.updateLikeStatus(feed, enabled)
            }
        }
    }
}
