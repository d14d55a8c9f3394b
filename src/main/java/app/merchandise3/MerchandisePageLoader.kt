/*
 * Loads a user's merchandise page by page for UserHomePresenter and writes results back into it.
 * Each loaded page is appended to the presenter's merchandise list and the full list is handed to
 * view.showSongList. An empty final page sets merchandiseState to EMPTY, and an error sets it to
 * ERROR.
 */
package app.merchandise3

import app.callback.PagedLoader
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.pager.Paginator
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single

internal class MerchandisePageLoader(
        private val presenter: UserHomePresenter,
        private val userId: String
) : PagedLoader<Merchandise> {

    /**
     * Uses the paginator's page number with a fixed size of 3 rather than pageSize, keyed by
     * userId.
     */
    override fun loadPage(
            paginator: Paginator<Merchandise>,
            page: Int,
            pageSize: Int
    ): Single<Page<Merchandise>> =
            presenter
                    .apiManager
                    .fetchMerchandise(page, 3, userId)
                    .applySchedulers()
                    .composeWithDrmRetry()
                    .compose()

    override fun onPageLoaded(
            paginator: Paginator<Merchandise>,
            items: List<Merchandise>,
            end: Boolean
    ) {
        presenter.apply {
            if (end && items.isEmpty()) {
                // It means that there is no merchandise.
                setMerchandiseState(LoadState.EMPTY)
            } else {
                setMerchandiseState(LoadState.FETCHED)
                merchandise.addAll(items)
                view.showSongList(merchandise)
            }
        }
    }

    override fun onPageError(paginator: Paginator<Merchandise>, e: Throwable) {
        presenter.setMerchandiseState(LoadState.ERROR)
    }

}
