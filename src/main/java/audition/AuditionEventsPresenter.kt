/*
 * Drives a two-tab audition list in which each tab owns a Paginator that fetches audition events
 * through ApiManager. The two tabs differ only in the boolean passed as the third fetch argument.
 * Switching tabs puts the view into its loading state, cancels the other tab's paginator, then
 * resets and loads the chosen one. Both paginators write into one shared events list, so it holds
 * results for whichever tab loaded last. currentTab remembers that tab so refresh can reload it,
 * and onDetach cancels both paginators.
 */
package audition

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.mvp.BasePresenter
import app.pager.Paginator
import audition2.AuditionListView
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import io.reactivex.Single
import javax.inject.Inject

class AuditionEventsPresenter @Inject constructor(
        private val view: AuditionListView,
        private val apiManager: ApiManager
) : BasePresenter<AuditionListView>(), AuditionEventsView {

    /**
     * Loader for tab 0; it passes true as the third argument to fetchAuditionEvents.
     */
    private val featuredPaginator: Paginator<AuditionEvent> = Paginator(object : PagedLoader<AuditionEvent> {

        override fun loadPage(paginator: Paginator<AuditionEvent>, page: Int, pageSize: Int): Single<List<AuditionEvent>> {
            return MediaExtractorsFactory.applySchedulers(
                    apiManager
                            .fetchAuditionEvents(page, pageSize, true)
            )
        }

        override fun onPageLoaded(paginator: Paginator<AuditionEvent>, items: List<AuditionEvent>, isRefresh: Boolean) {
            // A refresh page replaces the list and picks the empty or content state. A later page
            // is appended to a copy of the shared list, so 20 events held plus 20 new ones shows
            // 40.
            val events = when (isRefresh) {
                true -> items.apply {
                    when (isEmpty()) {
                        true -> view.showEmpty()
                        else -> view.showContent()
                    }
                }
                false -> this@AuditionEventsPresenter.events.toMutableList().also { it.addAll(items) }
            }

            view.showAuditions(events)

            this@AuditionEventsPresenter.events = events
        }

        override fun onPageError(paginator: Paginator<AuditionEvent>, e: Throwable?) {
            view.showError()
        }

    })

    /**
     * Loader for tab 1; it matches featuredPaginator line for line except that it passes false to
     * fetchAuditionEvents.
     */
    private val eventsPaginator: Paginator<AuditionEvent> = Paginator(object : PagedLoader<AuditionEvent> {

        override fun loadPage(paginator: Paginator<AuditionEvent>, page: Int, pageSize: Int): Single<List<AuditionEvent>> {
            return MediaExtractorsFactory.applySchedulers(
                    apiManager
                            .fetchAuditionEvents(page, pageSize, false)
            )
        }

        override fun onPageLoaded(paginator: Paginator<AuditionEvent>, items: List<AuditionEvent>, isRefresh: Boolean) {
            val events = when (isRefresh) {
                true -> items.apply {
                    when (isEmpty()) {
                        true -> view.showEmpty()
                        else -> view.showContent()
                    }
                }
                false -> this@AuditionEventsPresenter.events.toMutableList().also { it.addAll(items) }
            }

            view.showAuditions(events)

            this@AuditionEventsPresenter.events = events
        }

        override fun onPageError(paginator: Paginator<AuditionEvent>, e: Throwable?) {
            view.showError()
        }

    })

    /**
     * Shared by both paginators and only ever replaced as a whole. Appends build a new list from
     * it rather than changing it in place.
     */
    private var events: List<AuditionEvent> = listOf()

    /** The tab loaded last: 0 for the featured contests, 1 for the others. */
    private var currentTab = 0

    override fun onTabChanged(position: Int) {
        // Positions other than 0 and 1 are ignored and change nothing.
        when (position) {
            0 -> refreshFirstTab()
            1 -> refreshSecondTab()
        }
    }

    override fun onAttach() {
        refreshFirstTab()
    }

    override fun onDetach() {
        super.onDetach()
        featuredPaginator.cancel()
        eventsPaginator.cancel()
    }

    override fun refresh() = onTabChanged(currentTab)

    override fun refreshSecondTab() {
        currentTab = 1
        view.showLoading()

        // Stops the other tab's loader before restarting this one, since both write the same
        // events list.
        featuredPaginator.cancel()
        eventsPaginator.reset()
        eventsPaginator.load()
    }

    override fun refreshFirstTab() {
        currentTab = 0
        view.showLoading()

        eventsPaginator.cancel()
        featuredPaginator.reset()
        featuredPaginator.load()
    }

}
