/*
 * Implements CommentApi by calling the API client held by ApiManagerHolder and passing each
 * returned call through takeSingle, drmAwareSingle and unwrapResponse, in that order, to get one
 * Single per request. It also exposes the media repositories and the like-sync manager as public
 * properties. It holds an optional paginator set that resetPaginators returns to its first-page
 * state.
 */
package app.comment.repository

import app.api.ApiManagerHolder
import app.core.drmAwareSingle
import app.core.takeSingle
import app.core.unwrapResponse
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Repository class for managing Comment.
 */

open class CommentRepository constructor(
        apiManager: app.core.ApiClient,
        currentUserManager: app.core.SessionManager,
        val playableItemRepository: app.core.MediaRepositories,
        private val playbackManager: app.player.PlayerController,
        preferenceManager: app.core.AppPreferences,
        val userLikedItemsManager: app.core.LikeSyncManager
) : ApiManagerHolder(apiManager), app.comment.repository.CommentApi {

    /**
     * Paginators
     */
    var paginators: app.core.SongListPaginatorLoader? = null
    var player: app.core.PlayableItemPlayer? = null


    override fun loadComment(parentCommentId: String): Single<Page<Comment>> {
        // The unwrapped page holds at most the first reply; an empty page gives no replies.
        return apiManager.fetchChildComments(parentCommentId, 0, 1, false)
                .takeSingle()
                .compose(drmAwareSingle())
                .unwrapResponse()
    }

    /**
     * Unlike loadComment, the result is only unwrapped, not mapped.
     */
    override fun updateLike(comment: Comment, shouldLike: Boolean): Single<Comment> = apiManager.setCommentLike(comment.id, shouldLike)
            .takeSingle()
            .compose(drmAwareSingle())
            .unwrapResponse()

    override fun deleteComment(id: String): Single<ResponseContainer<ResponseBody>> {
        return apiManager.deleteComment(id)
                .takeSingle()
                .compose(drmAwareSingle())
                .unwrapResponse()
    }

    override fun reportComment(id: String): Single<ResponseBody?> {
        // The explicit type argument on the final map makes the result a Single<ResponseBody?>,
        // matching the interface; each value passes through unchanged.
        return apiManager.reportComment(id)
                .takeSingle()
                .compose(drmAwareSingle())
                .unwrapResponse()
                .map<ResponseBody?> { it }
    }

    /**
     * Reset the paginators in the paginator hierarchy.
     */
    fun resetPaginators() {
        // Does nothing while paginators is null. Each reset disposes the paginator's current
        // subscription, clears reachedEnd and isLoading, marks the first page and restores the
        // cursor from initialCursor().
        paginators?.apply {
            // Stop any running load
            backwardPaginator.apply {
                disposable?.dispose()
                isLoading = false
            }
            // Restore the initial paging state
            backwardPaginator.apply {
                disposable?.dispose()
                reachedEnd = false
                isFirstPage = true
                isLoading = false
                cursor = initialCursor()
            }
            // The forward paginator is optional: when it is null both of its blocks are skipped
            // and only the backward direction is reset.
            forwardPaginator?.apply {
                disposable?.dispose()
                isLoading = false
            }
            forwardPaginator?.apply {
                disposable?.dispose()
                reachedEnd = false
                isFirstPage = true
                isLoading = false
                cursor = initialCursor()
            }
        }
    }
}
