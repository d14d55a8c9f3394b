/*
 * Lists every row kind the feed can show. Only broadcast and notification rows carry data; the
 * rest are single shared objects.
 */
package app.feed3

import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Notification

/**
 * Sealed, so a when over it can be exhaustive.
 */
sealed class FeedItem {
    data class BroadcastItem(val broadcast: Broadcast) : FeedItem()
    object LoadingItem : FeedItem()
    object EmptyItem : FeedItem()
    object ErrorItem : FeedItem()
    data class NotificationItem(val notification: Notification) : FeedItem()
    object DividerItem : FeedItem()
    object HeaderItem : FeedItem()
    object FooterItem : FeedItem()
    object SpacerItem : FeedItem()
    object RetryItem : FeedItem()
}
