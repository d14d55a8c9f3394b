/*
 * Loads a user's albums page by page for a paginated presenter. Each request fetches the page for
 * the assigned user on the shared schedulers, goes through the DRM retry step and keeps only the
 * page's items.
 */
package paging

import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.core.composeWithDrmRetry
import app.fragment.inject.UserAlbumsView
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackController

class AlbumPagePresenter @Inject constructor(
        view: UserAlbumsView,
        val playerInteractor: PlaybackController,
        private val apiManager: ApiManager
) : PaginatedPresenter<UserAlbumsView, Album>(view) {

    lateinit var user: User

    /**
     * Reads user, which must be assigned first, because reading an unset lateinit property throws.
     */
    override fun loadPage(paginator: Paginator<Album>, page: Int, pageSize: Int): Single<List<Album>> {

        return MediaExtractorsFactory.applySchedulers(
                apiManager
                        .fetchUserAlbums(user, page, pageSize)
        )
                .composeWithDrmRetry()
                .map { it.items }

    }
}
