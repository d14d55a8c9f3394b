/*
 * Declares the comment operations a screen can call. Paged loading reports through a callback,
 * while item lookups and comment actions (like, delete, report, post) return RxJava Single values.
 * Paged loading keeps state: loadComments sets it up, loadMore pulls the next page, and reset acts
 * on what loadComments set up.
 */
package app.comment3

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import okhttp3.ResponseBody

interface CommentRepository {
    fun reset()
    fun setEnabled(enabled: Boolean)
    fun getAlbum(id: String): Single<Album>
    /**
     * A non-null comment selects replies to that comment instead of the item's own comments.
     * Results arrive only through callback, never as a return value.
     */
    fun loadComments(commentableItem: CommentableItem, comment: Comment?, callback: CommentLoadCallback<Comment>)
    fun setCommentLiked(comment: Comment, liked: Boolean): Single<Comment>
    fun deleteComment(id: String): Single<ResponseContainer<ResponseBody>>
    fun getFeed(id: String): Single<Feed>
    fun getComment(comment: Comment): Single<Comment>
    fun getSong(id: String): Single<Song>
    fun getPlaylist(id: String): Single<Playlist>
    /**
     * At least one of comment and gif must be non-null. The other post methods share this
     * signature and this rule.
     */
    fun postAlbumComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment>
    fun postFeedComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment>
    fun postPlaylistComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment>
    fun postSongComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment>
    fun postVenueActivityComment(id: String, comment: String?, gif: String?, replyToCommentId: String): Single<Comment>
    fun reportComment(id: String): Single<ResponseBody>
    /**
     * Pulls the next page for the most recent loadComments call. The implementation fails if no
     * loadComments came first.
     */
    fun loadMore()
    fun getVenueActivity(id: String): Single<VenueActivity>
}
