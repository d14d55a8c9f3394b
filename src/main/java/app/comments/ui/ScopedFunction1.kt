package app.comments.ui

import app.feed.list.FeedListPresenter
import app.feed.list.FeedListPresenter2
import app.feed.resource.FeedLikeHandler
import app.fragment.support.StudioInteractionFragment
import app.model.holder.FeedHolder
import app.player3.PlayerPresenter
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import org.greenrobot.eventbus.EventBus

/** Handles one of several callback results, selected by [dispatchKind]. */
class ScopedFunction1(val owner: Any, val argument: Any, val dispatchKind: Int) : Function1<Any, Any> {
    /**
     * The types of [arg], [owner] and [argument] depend on [dispatchKind]; kinds above 4 take the
     * bulletin branch.
     */
    override fun invoke(arg: Any): Any =
        when (dispatchKind) {
            0 -> {
                val follow = arg as Boolean
                val f = owner as BaseCommentFragment
                val user = argument as com.lorvinix.lorvinix.model.domain.User
                f.presenter.setUserFollowed(user, follow)
                Unit
            }
            1 -> {
                val resp = arg as ResponseContainer
                val p = owner as FeedListPresenter
                val feed = argument as Feed
                // Matches by id, so another Feed instance with the same id is still removed.
                val idx = p.feeds.indexOfFirst { it.id == feed.id }
                if (idx != -1) {
                    // Removes from a copy, then replaces p.feeds with it.
                    p.feeds = p.feeds.toMutableList().apply {
                        removeAt(idx)
                    }
                    // Steps the paginator back one page after the removal; skipped when no
                    // paginator is set.
                    p.paginator?.previousPage()
                    p.showFeeds()
                }
                // Posted even when the feed was not in the list, so subscribers are notified
                // either way.
                EventBus.getDefault().post(FeedHolder(feed))
                Unit
            }
            2 -> {
                val pollActionObject = arg as PollActionObject
                val f = owner as PollFeed
                val p = argument as FeedListPresenter2
                // Null content skips the assignment, but the feed is still updated and posted.
                f.content?.apply {
                    actionObject = pollActionObject
                }
                p.updateFeed(f)
                EventBus.getDefault().post(FeedHolder(f))
                Unit
            }
            3 -> {
                val feed = arg as Feed
                val p = owner as PublishAlbumFeed
                val h = argument as FeedLikeHandler
                p.content?.actionObject?.let {
                    // A null isLike counts as not liked.
                    h.userLikedItemsManager.setLiked(it, feed.isLike == true)
                }
                Unit
            }
            4 -> {
                val follow = arg as Boolean
                val c = owner as Comment
                val f = argument as StudioInteractionFragment
                c.user?.let { f.presenter.setUserFollowed(it, follow) }
                Unit
            }
            else -> {
                val bulletin = arg as Bulletin
                val p = owner as PlayerPresenter
                val artistUser = argument as com.lorvinix.lorvinix.model.domain.User
                // Activities come before merchandise in one list; nothing is shown when both lists
                // are empty.
                if (bulletin.ongoingActivityList.isNotEmpty() || bulletin.merchandiseList.isNotEmpty()) {
                    p.view.showActivities(artistUser, bulletin.ongoingActivityList + bulletin.merchandiseList)
                }
                Unit
            }
        }
}
