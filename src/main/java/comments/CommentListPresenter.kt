package comments

import app.comment.interaction.InteractionCommentAdapter.InteractionComment
import app.core.ApiClient
import app.core.composeWithDrmRetry
import app.core.takeSingle
import app.display.FeedDisplay
import app.display.PlayableListItem
import app.display.SongItem
import app.display.VenueActivityItem
import app.fragment.support.InteractionListener
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.callback.PagedLoader
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.PlayableList
import io.reactivex.Single

/**
 * Presenter of the studio's interactions page (StudioInteractionFragment): the comments left on
 * the artist's songs, albums, playlists, posts and gigs that she hasn't read yet
 * (user/me/unread_comments), page by page, and what she does with one of them.
 * FragmentInjectorImpl builds it with the page as its [view].
 */
class CommentListPresenter(
    val view: InteractionListener,
    val apiManager: ApiClient
) : BasePresenter<InteractionListener>(), CommentListView {

    /** The comments loaded so far, in the order the API gives them. */
    private var comments: List<Comment> = emptyList()

    private val paginator = Paginator(object : PagedLoader<Comment> {
        override fun loadPage(paginator: Paginator<Comment>, page: Int, nextPageSize: Int): Single<*> =
            apiManager.endpoint.getUserUnreadComments(page, nextPageSize).takeSingle()
                .map { Page(it.body(), it.body()?.results?.map(::Comment)) }
                .composeWithDrmRetry()

        override fun onPageLoaded(paginator: Paginator<Comment>, newItems: List<Comment>, isFirstPage: Boolean) {
            // The first page replaces the list, a later one is appended to it.
            comments = if (isFirstPage) newItems else comments + newItems
            if (!isFirstPage) view.onLoadMoreEnd()
            showComments()
        }

        override fun onPageError(paginator: Paginator<Comment>, throwable: Throwable?) {
            throwable?.printStackTrace()
            // A failed first page leaves nothing to show; a failed later page keeps the list.
            if (comments.isEmpty()) view.showError() else view.onLoadMoreError()
        }
    })

    /** Shows the loaded comments, or the empty state when there are none. */
    private fun showComments() {
        if (comments.isEmpty()) {
            view.showEmpty()
        } else {
            view.showContent()
            view.showInteractions(comments.map { InteractionComment(it, null) })
        }
    }

    /** Loads the first page, the loading state showing until it comes. */
    override fun onAttach() {
        view.showLoading()
        paginator.reset()
        paginator.load()
    }

    override fun onDetach() {
        paginator.cancel()
        super.onDetach()
    }

    override fun release() {
        comments = emptyList()
        onAttach()
    }

    override fun loadMore() {
        view.onLoadMoreStart()
        paginator.load()
    }

    /** Marks the comments read on the API; the page says so and loads what is left unread. */
    override fun readAll() {
        apiManager.endpoint.deleteUserUnreadComments()
            .toSingleDefault(Unit)
            .composeWithDrmRetry()
            .subscribe({
                view.hideLoading()
                release()
            }, { it.printStackTrace() })
            .addTo(this)
    }

    /** Deletes the comment (the page asks first) and takes it off the list. */
    override fun likeComment(comment: Comment) {
        apiManager.deleteComment(comment.id)
            .unwrapResponse()
            .subscribe({
                comments = comments.filterNot { it.id == comment.id }
                showComments()
            }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun reportComment(comment: Comment) {
        apiManager.reportComment(comment.id)
            .unwrapResponse()
            .subscribe({}, { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * Leaves the studio's own view of the interactions: this version has no separate member view
     * of them, so the list is loaded again from the first page, as the API now gives it.
     */
    override fun switchModeStudio2Member() = release()

    override fun getCommentUrl(comment: Comment): String? = when (val item = comment.commentableItem) {
        is Song -> SongItem(item).url
        is PlayableList -> PlayableListItem(item).url
        is VenueActivity -> VenueActivityItem(item).url
        is Feed -> FeedDisplay(item).url
        else -> null
    }

    /** Finds the artist's block of that user and lifts it. */
    override fun unblockUser(userId: String) {
        apiManager.endpoint.getBlockList(userId)
            .unwrapResponse()
            .flatMap { page -> apiManager.unblockUser(page.results.orEmpty().first { it.banned_user?.id == userId }.id).unwrapResponse() }
            .subscribe({ release() }, { it.printStackTrace() })
            .addTo(this)
    }

    /** Likes the comment or takes the like back; its row then shows the new state and count. */
    override fun setCommentLiked(commentId: String, liked: Boolean) {
        apiManager.setCommentLike(commentId, liked)
            .unwrapResponse()
            .subscribe({
                comments = comments.map { c ->
                    if (c.id == commentId && c.isLike != liked) c.copy(isLike = liked, likedCount = c.likedCount + if (liked) 1 else -1) else c
                }
                showComments()
            }, { it.printStackTrace() })
            .addTo(this)
    }
}
