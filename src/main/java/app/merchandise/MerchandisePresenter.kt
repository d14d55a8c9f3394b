/*
 * Loads merchandise for the signed-in user page by page and shows the growing list in the select
 * view. The Paginator calls the anonymous PagedLoader: loadPage fetches a slice by offset and
 * limit, onPageLoaded replaces or extends the cached list, and onPageError shows a retry. The
 * merchandises field holds the list shown so far. refresh asks the paginator to load. reset clears
 * the cache and the view, then restarts paging.
 */
package app.merchandise

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.merch3.MerchandiseSelectView
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Merchandise
import io.reactivex.Single
import javax.inject.Inject

class MerchandisePresenter @Inject constructor(
    private val view: MerchandiseSelectView,
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager
) : BasePresenter<MerchandiseSelectView>(), MerchandiseContract {

    private var merchandises = listOf<Merchandise>()

    private val paginator = Paginator(
        paginatorHandler = object : PagedLoader<Merchandise> {
            override fun loadPage(page: Paginator<Merchandise>, offset: Int, limit: Int): Single<List<Merchandise>> {
                // If there is no current user, or it has no id, orEmpty still yields a string, so
                // the request is sent rather than failing.
                val userId = currentUserManager.currentUser?.id.orEmpty()
                return apiManager
                    .fetchMerchandise(offset, limit, userId)
                    .applySchedulers()
                    .map { it.results }
            }

            override fun onPageLoaded(page: Paginator<Merchandise>, items: List<Merchandise>, isFirstPage: Boolean) {
                // Only the first page decides between the empty and content views. Later pages
                // append: with 20 items cached and 10 loaded, 30 are shown.
                val newMerchandises = if (isFirstPage) {
                    if (items.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showContent()
                    }
                    items
                } else {
                    merchandises + items
                }

                // The view gets the new list before the field is updated, so both hold the same
                // list after each page.
                view.showMerchandiseList(newMerchandises)
                merchandises = newMerchandises
            }

            override fun onPageError(page: Paginator<Merchandise>, error: Throwable?) {
                error?.printStackTrace()
                // The cached list is left as it was, so the rows already shown stay under the
                // retry.
                view.showRetry()
            }
        }
    )

    override fun refresh() {
        paginator.load()
    }

    /**
     * The list is cleared first, then the paginator is cancelled and reset before load, so the
     * next page handled starts from scratch. showLoading runs only after the load has been
     * started.
     */
    override fun reset() {
        view.showMerchandiseList(emptyList())
        merchandises = emptyList()

        paginator.cancel()
        paginator.reset()
        paginator.load()

        view.showLoading()
    }
}
