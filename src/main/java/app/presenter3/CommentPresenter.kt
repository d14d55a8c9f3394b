/*
 * Presenter for a comment screen that posts a comment on a song and runs an @-mention user search
 * through the injected TagSearchPresenter. On attach it registers itself as the search's result
 * callback, and onResult forwards each batch of users to the view. Typed keywords go to the
 * search, and stopping or detaching resets its paginators. postComment sends the comment through
 * the API endpoint and reports success or failure back to the view.
 */
package app.presenter3

import app.activity.hilt.CommentView
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.following.search.TagSearchPresenter
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.presenter2.ApiResultMapper
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class CommentPresenter @Inject constructor(
    val view: CommentView,
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager,
    private val mentionInteractor: TagSearchPresenter
) : BasePresenter<CommentView>(), CommentContract, TagSearchPresenter.ResultCallback {

    override fun onAttach() {
        // Without a signed-in user id, the paginators are never set up, so no mention results will
        // reach onResult.
        if (currentUserManager.currentUser?.id == null) {
            view.hideProgress()
            return
        }
        // Passes this presenter as the ResultCallback, which is how the search results come back.
        mentionInteractor.setupPaginators(currentUserManager.currentUser?.id!!, this)
    }

    override fun onDetach() {
        super.onDetach()
        mentionInteractor.resetPaginators()
    }

    override fun onMentionKeyword(keyword: String) {
        mentionInteractor.searchKeyword(keyword)
    }

    /**
     * Passes the error flag straight through, so the view decides how to show a failed search.
     */
    override fun onResult(userList: List<User>, error: Boolean) {
        view.showComments(userList, error)
    }

    override fun stopMentionSearch() {
        mentionInteractor.resetPaginators()
    }

    override fun postComment(song: Song, comment: String) {
        apiManager.endpoint
            .postRepostComment(song.id, comment)
            .map { ApiResultMapper(11)(it) as Response<Comment> }
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPostCommentSuccess, ::onPostCommentError)
            .addTo(this)
    }

    private fun onPostCommentSuccess(result: Comment) {
        view.showCommentPosted(result)
    }

    private fun onPostCommentError(throwable: Throwable) {
        // A failed post shows the share-failed dialog.
        view.showEmptyState()
    }

    /**
     * Dismissing mentions refreshes the current search rather than resetting the paginators.
     */
    override fun dismissMentions() {
        mentionInteractor.refreshCurrent()
    }
}
