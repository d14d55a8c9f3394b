/*
 * When invoked, sends a vote for one poll choice to the holder's listener, using the poll id from
 * the feed's action object.
 */
package feed.adapter

import com.lorvinix.lorvinix.model.domain.FeedChoice
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import feed.adapter.PollFeedAdapter.PollViewHolder

class PollVoteAction(
    val feed: PollFeed,
    val holder: PollViewHolder,
    val feedChoice: FeedChoice
) : () -> Unit {

    override fun invoke() {
        (feed.content?.actionObject as PollActionObject?)?.id?.let {
            holder.listener.onPollVoted(feed, it, feedChoice.id)
        }
    }
}
