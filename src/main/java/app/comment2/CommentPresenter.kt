/*
 * Posts comments and replies on songs, playlists, albums, venue activities and feeds, and runs
 * mention search for the comment input. Callers first call setCommentableItem and, for a reply,
 * setParentComment, then postComment. postComment picks a repository call by the item's runtime
 * type and subscribes a CommentPostSubscriber for success and an ErrorConsumer for failure.
 * Mention search is wired in onAttach, and its results come back through onResult.
 */
package app.comment2

import app.comment3.CommentRepository
import app.core.SessionManager
import app.following.search.TagSearchPresenter
import app.interaction.InteractionListener
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.presenter2.ErrorConsumer
import app.sendcomment.SendCommentView
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import javax.inject.Inject

class CommentPresenter @Inject constructor(
        val view: SendCommentView,
        val interactor: CommentRepository,
        val currentUserManager: SessionManager,
        val mentionInteractor: TagSearchPresenter,
        val followSuggestionManager: InteractionListener
) : BasePresenter<SendCommentView>(), CommentView, TagSearchPresenter.ResultCallback {

    @JvmField
    var commentableItem: CommentableItem? = null
    @JvmField
    var parentCommentId: String = ""
    @JvmField
    var parentComment: Comment? = null

    override fun searchMentions(keyword: String) {
        mentionInteractor.searchKeyword(keyword)
    }

    override fun setCommentableItem(commentableItem: CommentableItem) {
        this.commentableItem = commentableItem
    }

    /**
     * The id and the object are stored together: the id goes into the request, and the object has
     * its count raised after a successful post.
     */
    override fun setParentComment(parentComment: Comment) {
        this.parentCommentId = parentComment.id
        this.parentComment = parentComment
    }

    /**
     * The progress indicator is turned on before the type check, and only a Song, Playlist, Album,
     * VenueActivity or Feed starts a request.
     */
    override fun postComment(content: String?, imageUrl: String?) {
        view.setProgressVisible(true)
        when (commentableItem) {
            is Song -> {
                // Explicit casts are needed because commentableItem is a mutable property, so the
                // compiler cannot smart-cast it. Each subscription is tied to this presenter
                // through addTo.
                interactor
                        .postSongComment((commentableItem as Song).id, content, imageUrl, parentCommentId)
                        .subscribe(CommentPostSubscriber(this, commentableItem as Song), ErrorConsumer(this, 29))
                        .addTo(this)
            }

            is Playlist -> {
                interactor
                        .postPlaylistComment((commentableItem as Playlist).id, content, imageUrl, parentCommentId)
                        .subscribe(CommentPostSubscriber(this, commentableItem as Playlist), ErrorConsumer(this, 29))
                        .addTo(this)
            }

            is Album -> {
                interactor
                        .postAlbumComment((commentableItem as Album).id, content, imageUrl, parentCommentId)
                        .subscribe(CommentPostSubscriber(this, commentableItem as Album), ErrorConsumer(this, 29))
                        .addTo(this)
            }

            is VenueActivity -> {
                interactor
                        .postVenueActivityComment((commentableItem as VenueActivity).id, content, imageUrl, parentCommentId)
                        .subscribe(CommentPostSubscriber(this, commentableItem as VenueActivity), ErrorConsumer(this, 29))
                        .addTo(this)
            }

            is Feed -> {
                interactor
                        .postFeedComment((commentableItem as Feed).id, content, imageUrl, parentCommentId)
                        .subscribe(CommentPostSubscriber(this, commentableItem as Feed), ErrorConsumer(this, 29))
                        .addTo(this)
            }
        }
    }

    /**
     * Mention paginators need the current user's id; if there is no user or no id, the view shows
     * an error instead.
     */
    override fun onAttach() {
        currentUserManager.currentUser?.id?.also {
            mentionInteractor.setupPaginators(it, this)
        } ?: run {
            view.showError()
        }
    }

    /**
     * The base detach runs first, and then the mention paginators are reset so no search stays
     * active.
     */
    override fun onDetach() {
        super.onDetach()
        mentionInteractor.resetPaginators()
    }

    override fun stopMentionSearch() {
        mentionInteractor.resetPaginators()
    }

    /**
     * Clearing the search refreshes the current paginator, while stopMentionSearch resets the
     * paginators.
     */
    override fun clearMentionSearch() {
        mentionInteractor.refreshCurrent()
    }

    /**
     * Mention search results go to the view's showComments together with the end-of-pages flag.
     */
    override fun onResult(users: List<User>, isEndPage: Boolean) {
        view.showComments(users, isEndPage)
    }
}
