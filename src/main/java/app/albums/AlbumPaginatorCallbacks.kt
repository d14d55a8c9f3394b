/*
 * Fetches pages of the current user's albums for the paginator and feeds the results back into the
 * presenter's list and view.
 */
package app.albums

import app.callback.PagedLoader
import app.core.MediaExtractorsFactory
import app.core.composeWithDrmRetry
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Album
import io.reactivex.Single

internal class AlbumPaginatorCallbacks(private val presenter: AlbumListPresenter) : PagedLoader<Album> {
    override fun loadPage(paginator: Paginator<Album>, offset: Int, limit: Int): Single<List<Album>> =
        presenter.run {
            MediaExtractorsFactory.applySchedulers(
                apiManager.fetchUserAlbums(
                    currentUserManager.currentUser!!,
                    offset,
                    limit
                )
            )
                .composeWithDrmRetry()
                .map { it.results }
        }

    override fun onPageLoaded(paginator: Paginator<Album>, items: MutableList<Album>, hasMore: Boolean) {
        presenter.run {
            // Pages are appended in arrival order, and the whole list is then rendered again.
            albums.addAll(items)
            view.setLiked(false)
            renderAlbums()
        }
    }

    override fun onPageError(paginator: Paginator<Album>, error: Throwable?) {
        // A failed page shows the empty state, but albums loaded earlier stay in the presenter's
        // list.
        presenter.view.showEmpty()
    }
}
