/*
 * Turns several callback results into one Function1, where the integer kind decides how owner,
 * argument and result are cast and which update is applied. Kind 0 passes a follow result to the
 * fragment's presenter. Kind 2 stores a poll result on a poll feed and broadcasts it. The other
 * kinds sync an album's like state.
 */
package app.comments.ui

import app.feed.list.UserFeedListPresenter
import app.feed.resource.FeedLikeHandler
import app.model.holder.FeedHolder
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import org.greenrobot.eventbus.EventBus

/** Handles one of several callback results, selected by [dispatchKind]. */
class ScopedFunction1(val owner: Any, val argument: Any, val dispatchKind: Int) : Function1<Any, Any> {
    /**
     * The types of [arg], [owner] and [argument] depend on [dispatchKind]; kinds above 2 take the
     * album-feed like branch.
     */
    override fun invoke(arg: Any): Any =
        when (dispatchKind) {
            0 -> {
                val follow = arg as Boolean
                val f = owner as BaseCommentFragment
                val user = argument as com.lorvinix.lorvinix.model.domain.User
                f.getPresenter().updateFollowState(user, follow)
                Unit
            }
            2 -> {
                val pollActionObject = arg as PollActionObject
                val f = owner as PollFeed
                val p = argument as UserFeedListPresenter
                // If the poll has no content, the result is dropped, but the feed is still updated
                // and posted.
                f.content?.apply {
                    actionObject = pollActionObject
                }
                p.updateFeed(f)
                EventBus.getDefault().post(FeedHolder(f))
                Unit
            }
            else -> {
                val feed = arg as Feed
                val p = owner as PublishAlbumFeed
                val h = argument as FeedLikeHandler
                p.content?.actionObject?.let {
                    // A null isLike counts as not liked.
                    h.userLikedItemsManager.setLiked(it, feed.isLike == true)
                }
                Unit
            }
        }
}
