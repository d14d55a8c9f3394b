package app.comments.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import app.share.ShareAction
import app.support.ExportTarget
import com.lorvinix.lorvinix.model.domain.Feed

/** Serves either as an analytics event (event time, name) or as a share menu listener (menu item, fragment). */
class FeedMenuItemListener(
    val first: Any,
    val second: Any
) : Toolbar.OnMenuItemClickListener,
    ListenerSet.Event<AnalyticsListener> {

    /**
     * In the analytics role, [first] must be an EventTime and [second] a String.
     */
    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.f0(first as AnalyticsListener.EventTime, second as String, listener)
    }

    override fun onMenuItemClick(item: android.view.MenuItem?): Boolean {
        val frag = second as BaseCommentFragment
        // Only the item this listener was built with triggers sharing; other items are still
        // reported as handled.
        if (item == first as MenuItem) {
            frag.run {
                // Throws if the fragment's commentable item is not a Feed.
                val shareAction = ShareAction(eventTracker, commentableItem as Feed, null)
                shareAction.share(baseActivity, ExportTarget.ExportOptionE.instance)
            }
        }
        return true
    }
}
