/*
 * One click listener class serves several list rows and the poll option, and picks its action by
 * kind. targetArg and payloadArg are untyped and cast inside onClick, so the caller must pass the
 * pair that matches the kind, or the click throws ClassCastException. Kinds 1, 2 and 5 hand the
 * payload to a listener, kind 4 releases the video holder before opening the feed, and any kind
 * outside 0 to 5 is handled as a notification click.
 */
package app.ui.anim

import android.os.SystemClock
import android.view.View
import app.adapter.AnnouncementAdapter
import app.adapter.RecommendUserAdapter
import app.comment4.CommentItems
import app.feed3.NotificationAdapter
import app.rennomex.MutedUserAdapter
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VideoFeed
import feed.adapter.VideoFeedAdapter

class ClickListenerDispatch(targetArg: Any, payloadArg: Any, private val kind: Int) : View.OnClickListener {
    private val targetArg = targetArg
    private val payloadArg = payloadArg

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val option = targetArg as PollOptionView
                val clickEvent = payloadArg as () -> Unit
                // The radio button toggles on every tap, even when the check below skips the
                // callback.
                option.radioButton!!.isChecked = !option.radioButton!!.isChecked
                // Ignore clicks that come within a second of the last handled one
                if (SystemClock.elapsedRealtime() - option.lastClickTime >= 1_000) {
                    // Example: if the last handled click was at 5,000 ms, a click at 5,600 is
                    // skipped, and one at 6,000 runs and becomes the new reference time.
                    option.lastClickTime = SystemClock.elapsedRealtime()
                    clickEvent()
                }
            }
            1 -> {
                val holder = targetArg as AnnouncementAdapter.AnnouncementViewHolder
                val announcement = payloadArg as Announcement
                holder.listener.onAnnouncementClick(announcement)
            }
            2 -> {
                val holder = targetArg as RecommendUserAdapter.UserViewHolder
                val user = payloadArg as User
                holder.listener.onProfileClick(user)
            }
            3 -> {
                // Kind 3 takes its arguments the other way round: the comment comes first and the
                // holder second. A comment without a user does nothing.
                val holder = payloadArg as CommentItems.CommentHolder
                val comment = targetArg as Comment
                comment.user?.let { user -> holder.listener.onCommentUserClick(user) }
            }
            4 -> {
                val videoHolder = targetArg as VideoFeedAdapter.VideoViewHolder
                val videoFeed = payloadArg as VideoFeed
                videoHolder.release2()
                videoHolder.listener.openFeed(videoFeed)
            }
            5 -> {
                val listener = targetArg as MutedUserAdapter.Listener
                val user = payloadArg as User
                listener.onMuteUser(user)
            }
            else -> {
                val listener = targetArg as NotificationAdapter.NotificationListener
                val notification = payloadArg as Notification
                // fromUser is asserted non-null, so a notification without a sender throws
                // NullPointerException on click.
                listener.onUserClicked(notification.fromUser!!)
            }
        }
    }
}
