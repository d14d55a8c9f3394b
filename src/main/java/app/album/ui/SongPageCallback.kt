/*
 * Loads an album's songs page by page for a StudioAlbumPresenter, retrying through
 * composeWithDrmRetry and applying schedulers. A first page replaces the owner's list and toggles
 * the empty state, while later pages are appended. Failures stop the load-more indicator.
 */
package app.album.ui

import app.callback.PagedLoader
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single

internal class SongPageCallback(
    private val owner: StudioAlbumPresenter,
    private val albumId: String
) : PagedLoader<Song> {
    override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<List<Song>> =
        owner.apiManager.fetchAllAlbumSongs(page, pageSize, albumId)
            .composeWithDrmRetry()
            .applySchedulers()

    override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isFirstPage: Boolean) {
        val list = if (isFirstPage) {
            if (items.isEmpty()) {
                owner.view.showEmptyState()
            } else {
                owner.view.hideEmptyState()
            }
            items
        } else {
            // For example, 20 held songs plus a 20-song page give 40. owner.songs is set
            // afterwards so the next page appends to this list.
            owner.songs + items
        }
        owner.view.setSongs(list)
        owner.songs = list
    }

    override fun onPageError(paginator: Paginator<Song>, t: Throwable?) {
        t?.printStackTrace()
        owner.view.stopLoadingMore()
    }
}
