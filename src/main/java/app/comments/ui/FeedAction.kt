package app.comments.ui

import com.lorvinix.lorvinix.model.domain.Feed

/**
 * Invoking it forwards the feed to the owner's feedPresenter.
 */
class FeedAction(
    val owner: ChildCommentFragment,
    val feed: Feed
) : () -> Unit {

    override fun invoke() {
        owner.feedPresenter.onFeedConfirmed(feed)
    }
}
