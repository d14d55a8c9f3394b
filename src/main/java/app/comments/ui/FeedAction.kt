package app.comments.ui

import com.lorvinix.lorvinix.model.domain.Feed

/**
 * Invoking it (the confirm button of the feed dialog) has the owner's presenter delete the feed.
 */
class FeedAction(
    val owner: ChildCommentFragment,
    val feed: Feed
) : () -> Unit {

    override fun invoke() {
        owner.presenter.showFeedMenu(feed)
    }
}
