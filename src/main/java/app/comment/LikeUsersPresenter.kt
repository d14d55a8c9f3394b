/*
 * Loads pages of the users who liked a comment, feed, song, playlist or album. setLikeable must
 * come before the first page, because loadPage reads the lateinit target. The target's type picks
 * the endpoint. Each page's results, with null read as empty, become User objects, and the result
 * then goes through DRM retry and composeSingle.
 */
package app.comment

import app.comments.ui.UserListView
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.core.composeSingle
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Likeable
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

class LikeUsersPresenter @Inject constructor(
    view: UserListView,
    private val apiManager: ApiManager
) : PaginatedPresenter<UserListView, User>(view),
    LikeUsersView {

    /**
     * Reading this before setLikeable has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var likeable: Likeable

    override fun loadPage(paginator: Paginator<User>, limit: Int, offset: Int) = run {
        // A local copy lets the type checks below smart-cast, which a mutable property cannot.
        val target = likeable

        return@run when (target) {
            is Comment -> apiManager.endpoint.getCommentLikesUsers(target.id, limit, offset)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { User(it.user) } }
            is Feed -> apiManager.endpoint.getFeedLikesUsers(target.id, limit, offset)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { User(it.user) } }
            is Song -> apiManager.endpoint.getSongLikesUsers(target.id, limit, offset)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { User(it.user) } }
            is Playlist -> apiManager.endpoint.getPlaylistLikesUsers(target.id, limit, offset)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { User(it.user) } }
            is Album -> apiManager.endpoint.getAlbumLikesUsers(target.id, limit, offset)
                .applySchedulers()
                .map { page -> page.results.orEmpty().map { User(it.user) } }
            // Unsupported likeable types skip the scheduler and compose chain
            else -> return@run Single.just(null)
        }.composeWithDrmRetry()
            .composeSingle()
    }

    /**
     * Pages loaded after this call use the new target.
     */
    override fun setLikeable(likeable: Likeable) {
        this.likeable = likeable
    }

    /** A tapped liker opens that user's profile. */
    fun onUserClicked(user: User) {
        view.openUserProfile(user)
    }
}
