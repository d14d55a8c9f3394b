/*
 * Pages the user's clap history into the view. onAttach creates the Paginator and loads the first
 * page right away. The loader fetches a page and keeps only its results list. Each loaded page
 * goes to showClaps, and progress is hidden after every load or error. refresh clears the view and
 * starts again from the first page.
 */
package app.clap

import app.callback.PagedLoader
import app.clap.ui.ClapHistoryView
import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.ClapHistory
import io.reactivex.Single
import javax.inject.Inject

class ClapHistoryPresenter @Inject constructor(private val view: ClapHistoryView,
                                               private val apiManager: ApiClient) : BasePresenter<ClapHistoryView>(), ClapHistoryContract {

    private var paginator: Paginator<ClapHistory>? = null

    override fun refresh() {
        view.run {
            clearItems()
            showProgress(true)
        }

        // Reset before load, so the request starts again from the first page.
        paginator?.run {
            reset()
            load()
        }
    }

    override fun load() {
        paginator?.load()
    }

    override fun onAttach() {
        paginator = Paginator<ClapHistory>(object : PagedLoader<ClapHistory> {
            override fun loadPage(paginator: Paginator<ClapHistory>,
                                  page: Int,
                                  pageSize: Int): Single<List<ClapHistory>> =
                apiManager.fetchClapsHistory(page, pageSize)
                        .applySchedulers()
                        .map { it.results }
                        .composeWithDrmRetry()

            override fun onPageLoaded(paginator: Paginator<ClapHistory>, data: List<ClapHistory>, isFirstPage: Boolean) {
                view.run {
                    // Only an empty first page shows the empty state; an empty later page reaches
                    // showClaps with no items.
                    if (isFirstPage && data.isEmpty()) {
                        showEmpty()
                    } else {
                        showClaps(data)
                    }
                    showProgress(false)
                }
            }

            override fun onPageError(paginator: Paginator<ClapHistory>, error: Throwable) {
                view.run {
                    showError()
                    showProgress(false)
                }
            }
        })
        // Starts the first fetch as soon as the view attaches.
        load()
    }

    override fun onDetach() {
        paginator?.run {
            cancel()
            reset()
        }
        super.onDetach()
    }
}
