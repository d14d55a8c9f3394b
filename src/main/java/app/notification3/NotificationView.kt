package app.notification3

import app.feed3.FeedItem
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.PlayableList

/**
 * View of the notification screen: shows the rows that the notification presenter builds and
 * opens what a clicked notification points at.
 */
interface NotificationView {
    /** Shows the rows of the list (broadcast, header, notifications, retry and empty rows). */
    fun showNotifications(items: List<FeedItem>)

    /** Hides the "new notifications" tip once the list starts at the newest notification. */
    fun hideNewNotificationTip()

    /** Asks for the notification permission where the system requires it. */
    fun checkNotificationPermission()

    fun openUserProfile(user: User)

    fun openSong(song: Song)

    fun openFeed(feed: Feed)

    fun openPlayableList(playableList: PlayableList)

    fun openComments(item: CommentableItem)

    /** Opens the replies of [parentComment] under [item]. */
    fun openCommentThread(item: CommentableItem, parentComment: Comment)

    fun openWebView(url: String)

    fun openVenueActivity(venueActivity: VenueActivity)

    fun openFeatureSongsConfirmation()

    fun openFansManagement()

    fun openFansApplication()

    fun openProfitsWithMerchTab()
}
