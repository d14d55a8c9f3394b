/*
 * Builds a new list with the top feed first, followed by the given feeds, and leaves the input
 * list unchanged.
 */
package app.feed2

import com.lorvinix.lorvinix.model.domain.Feed

class FeedListPrepender : Function2<Feed, List<Feed>, List<Feed>> {
    override fun invoke(topFeed: Feed, feeds: List<Feed>): List<Feed> {
        return feeds.toMutableList().apply {
            add(0, topFeed)
        }
    }
}
