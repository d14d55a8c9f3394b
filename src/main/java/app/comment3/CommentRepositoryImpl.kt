/*
 * Implements the comment repository on top of the API manager and the media and venue-activity
 * caches. Paged loading runs through one Paginator field: loadComments replaces it with a new one
 * that wraps a CommentPageLoader with page size 20. loadMore and reset then act on that field, so
 * loadComments must come first. The loader picks an endpoint for each page request from the parent
 * comment or the item's type, and passes results and errors to the caller's CommentLoadCallback.
 * The remaining lookups and comment actions return Single chains from the API manager or the
 * repositories.
 */
package app.comment3

import app.api.ApiManagerHolder
import app.callback.PagedLoader
import app.core.ApiManager
import app.core.MediaRepositories
import app.core.ObjectSourceMapper
import app.core.ResponseCommentMapper
import app.core.ResponseMapFunction
import app.core.ResponsePlaylistMapper
import app.core.ResponseSingleSourceMapper
import app.core.ResponseStringMapper
import app.core.ResponseTypeMapFunction
import app.core.VenueActivityCache
import app.core.applySchedulers
import app.core.composeResult
import app.core.composeWithDrmRetry
import app.update.ResponseHandler as FeedCommentsMapper
import app.pager.Paginator
import app.player.ResponseHandler
import app.player.ResponseMapper2
import app.presenter2.ApiResultMapper2
import app.presenter2.ResponseMapper
import app.presenter2.ResponseMapper3
import app.core.compose
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class CommentRepositoryImpl @Inject constructor(
    apiManager: ApiManager,
    private val playableItemRepository: MediaRepositories,
    private val venueActivityRepository: VenueActivityCache
) : ApiManagerHolder(apiManager), CommentRepository {

    /**
     * Replaced on each loadComments. It is lateinit, so calling reset or loadMore before the first
     * loadComments throws UninitializedPropertyAccessException.
     */
    private lateinit var paginator: Paginator<Comment>
    /**
     * Read by CommentPageLoader on every page request, so a change through setEnabled applies to
     * the next page fetched, even within a load already set up.
     */
    @JvmField
    var enabled = true

    /**
     * Nested rather than inner, so it reaches apiManager and enabled through the repository
     * reference it holds. One instance is created per loadComments call and captures that call's
     * arguments.
     */
    private class CommentPageLoader(
        private val comment: Comment?,
        private val repository: CommentRepositoryImpl,
        private val item: CommentableItem,
        private val callback: CommentLoadCallback<Comment>
    ) : PagedLoader<Comment> {
        /**
         * A non-null parent comment takes precedence: its replies are fetched whatever the item
         * is. Otherwise the item's runtime type picks the endpoint, checked in the order Song,
         * Playlist, Album, VenueActivity, Feed. Any other CommentableItem returns a Single that
         * fails, rather than throwing.
         */
        override fun loadPage(paginator: Paginator<Comment>, page: Int, size: Int): Single<*> {
            return when {
                comment != null -> repository.apiManager.fetchChildComments(comment.id, page, size, repository.enabled)
                    .applySchedulers().composeWithDrmRetry().compose()
                item is Song -> repository.apiManager.fetchSongComments(item.id, page, size, repository.enabled)
                    .applySchedulers().composeWithDrmRetry().compose()
                item is Playlist -> repository.apiManager.fetchPlaylistComments(item.id, page, size, repository.enabled)
                    .applySchedulers().composeWithDrmRetry().compose()
                item is Album -> repository.apiManager.fetchAlbumComments(item.id, page, size, repository.enabled).applySchedulers()
                    .composeWithDrmRetry().compose()
                item is VenueActivity -> {
                    repository.apiManager.fetchVenueActivityComments(item.id, page, size, repository.enabled)
                        .applySchedulers()
                        .composeWithDrmRetry()
                        .compose()
                }
                item is Feed -> {
                    // Feed calls the endpoint directly and maps the raw response here, while the
                    // other branches use fetch helpers on the API manager. Its arguments put
                    // enabled before page and size.
                    repository.apiManager.endpoint.getFeedComments(item.id, repository.enabled, page, size).map<Response<Page<Comment>>>(ResponsePlaylistMapper(10, FeedCommentsMapper(18)))
                        .applySchedulers()
                        .composeWithDrmRetry()
                        .compose()
                }
                else -> Single.error<Page<Comment>>(Throwable("type  mismatch"))
            }
        }

        /**
         * onEmpty fires only when totalLoaded is true and items is empty. For example, items = []
         * with totalLoaded = true gives onEmpty, but items = [] with false gives onPageLoaded with
         * an empty list.
         */
        override fun onPageLoaded(paginator: Paginator<Comment>, items: List<Comment>, totalLoaded: Boolean) {
            @Suppress("UNCHECKED_CAST")
            if (totalLoaded && items.isEmpty()) {
                callback.onEmpty()
            } else {
                callback.onPageLoaded(paginator as Paginator<Comment>, items as List<Comment>)
            }
        }

        /**
         * The throwable is dropped, so the callback learns only that a page failed.
         */
        override fun onPageError(paginator: Paginator<Comment>, e: Throwable) = callback.onError()
    }

    /**
     * Calls reset and then cancel on the paginator from the latest loadComments.
     */
    override fun reset() {
        paginator.apply {
            reset()
            cancel()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getAlbum(id: String): Single<Album> = playableItemRepository.albumRepository.fetchAlbum(id).compose()

    /**
     * Only builds the paginator and loads nothing; the first page comes from loadMore. A previous
     * paginator is replaced without calling reset or cancel on it.
     */
    override fun loadComments(commentableItem: CommentableItem, comment: Comment?, callback: CommentLoadCallback<Comment>) {
        paginator = Paginator(CommentPageLoader(comment, this, commentableItem, callback), 20, null)
    }

    override fun setCommentLiked(comment: Comment, liked: Boolean): Single<Comment> = apiManager.setCommentLike(comment.id, liked)
        .applySchedulers()
        .composeWithDrmRetry()
        .compose()

    override fun deleteComment(id: String): Single<ResponseContainer<ResponseBody>> = apiManager.deleteComment(id)
        .applySchedulers()
        .composeWithDrmRetry()
        .compose()

    override fun getFeed(id: String): Single<Feed> = apiManager.fetchDetailFeed(id)
        .applySchedulers()
        .composeWithDrmRetry()
        .compose()

    /**
     * Fetches page 0 with size 1 of the comment's children, with the enabled flag fixed to false
     * instead of the field. It then maps the result to one Comment through composeResult and a
     * mapper, where other calls end in compose().
     */
    override fun getComment(comment: Comment): Single<Comment> = apiManager.fetchChildComments(comment.id, 0, 1, false)
        .applySchedulers()
        .composeWithDrmRetry()
        .composeResult()
        .map(ResponseCommentMapper(8, ResponseMapper2(17)))

    /**
     * Returned as the song repository gives it, without the compose() step that album and playlist
     * lookups add.
     */
    override fun getSong(id: String): Single<Song> = playableItemRepository.songRepository.fetchSongSingle(id)

    override fun getPlaylist(id: String): Single<Playlist> = playableItemRepository.playlistRepository.fetchPlaylist(id).compose()

    /**
     * Throws synchronously, before any Single exists, when both comment and gif are null; empty
     * strings pass the check. The endpoint takes replyToCommentId before gif, the reverse of this
     * method's parameter order.
     */
    override fun postAlbumComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment> {
        if (comment != null || gif != null) {
            return apiManager.endpoint.postAlbumComment(id, comment, replyToCommentId, gif)
                .map<Response<Comment>>(ResponseStringMapper(8, ApiResultMapper2(18)))
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
        }
        throw IllegalArgumentException("comment and gif can't be both null")
    }

    /**
     * Same null check and argument reordering as postAlbumComment; only the endpoint and the
     * response mapper differ.
     */
    override fun postFeedComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment> {
        if (comment != null || gif != null) {
            return apiManager.endpoint.postFeedComment(id, comment, replyToCommentId, gif)
                .map<Response<Comment>>(ResponseMapFunction(9, ResponseMapper2(15)))
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
        }
        throw IllegalArgumentException("comment and gif can't be both null")
    }

    /**
     * Same rules as postAlbumComment, with its own mapper.
     */
    override fun postPlaylistComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment> {
        if (comment != null || gif != null) {
            return apiManager.endpoint.postPlaylistComment(id, comment, replyToCommentId, gif)
                .map<Response<Comment>>(ResponseSingleSourceMapper(0, ResponseMapper3(5)))
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
        }
        throw IllegalArgumentException("comment and gif can't be both null")
    }

    /**
     * Maps the response in a lambda with an unchecked cast to Response<Comment>, where the other
     * post methods pass a mapper straight to map.
     */
    override fun postSongComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment> {
        if (comment != null || gif != null) {
            return apiManager.endpoint.postSongComment(id, comment, replyToCommentId, gif)
                .map { ObjectSourceMapper(ResponseMapper(16), 7).apply(it) as Response<Comment> }
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
        }
        throw IllegalArgumentException("comment and gif can't be both null")
    }

    /**
     * Same null check and argument order as the other post methods.
     */
    override fun postVenueActivityComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment> {
        if (comment != null || gif != null) {
            return apiManager.endpoint.postVenueActivityComment(id, comment, replyToCommentId, gif)
                .map<Response<Comment>>(ResponseTypeMapFunction(3, ResponseHandler(16)))
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
        }
        throw IllegalArgumentException("comment and gif can't be both null")
    }

    override fun reportComment(id: String): Single<ResponseBody> = apiManager.reportComment(id)
        .applySchedulers()
        .composeWithDrmRetry()
        .compose()

    /**
     * Results go to the callback given to the latest loadComments, not to a return value.
     */
    override fun loadMore() = paginator.load()

    override fun getVenueActivity(id: String): Single<VenueActivity> = venueActivityRepository.fetchVenueActivity(id).compose()
}
