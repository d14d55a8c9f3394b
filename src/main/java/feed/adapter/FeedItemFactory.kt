/*
 * Wraps a domain Feed in the adapter item used to display its kind, keyed by the feed's id.
 */
package feed.adapter

import app.adapter.DrawFeedDelegateAdapter
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishFeed
import com.lorvinix.lorvinix.model.domain.RepostFeed
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import managers.ManagerRegistry
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter

class FeedItemFactory {
    /**
     * The item is chosen by the feed's runtime type, and any other type returns null, so callers
     * must handle feeds that are not displayed. Only poll feeds need extra data: a vote-visibility
     * flag.
     */
    fun createFeedItem(feed: Feed): Entity2? =
        when (feed) {
            is TextFeed -> TextFeedAdapterDelegate.AdapterFeed(feed.id, feed)
            is VideoFeed -> VideoFeedAdapter.AdapterFeed(feed.id, feed)
            is ImageFeed -> FeedImageDelegateAdapter.AdapterFeed(feed.id, feed)
            is VenueActivityFeed -> VenueActivityAdapterDelegate.AdapterFeed(feed.id, feed)
            is RepostFeed -> RepostFeedAdapter.AdapterFeed(feed.id, feed)
            is PublishFeed -> PublishFeedAdapter.AdapterFeed(feed.id, feed)
            is LiveAudioFeed -> LiveAudioFeedAdapter.AdapterFeed(feed.id, feed)
            is PollFeed -> {
                // Vote counts are shown when public, or to the poll's author
                val canShowVoteSum = (feed.content?.actionObject as PollActionObject?)
                    ?.publicVotesCount == true ||
                    ManagerRegistry.currentUserManager.isCurrentUser(feed.user)
                // The flag is computed when the item is created, so later changes to the poll or
                // to the current user do not affect it. A null content or action object counts as
                // not public, leaving only the author check. The action object must be a
                // PollActionObject or null for the cast to succeed.
                PollFeedAdapter.AdapterFeed(feed.id, feed, canShowVoteSum)
            }
            is MerchandiseFeed -> MerchandiseFeedAdapter.AdapterFeed(feed.id, feed)
            is DrawFeed -> DrawFeedDelegateAdapter.DrawItem(feed.id, feed)
            else -> null
        }
}
