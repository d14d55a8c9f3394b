/*
 * Loads venue activity for two tabs, each through its own paginator, and shows the results in one
 * view. Tab 0 uses the pinned paginator and tab 1 the regular one. Both call fetchUserRalnoVex and
 * differ only in the last flag. Both write into the same activities list. So switching tabs
 * cancels the other paginator and resets the chosen one, and its first page then replaces what the
 * other tab left. onAttach starts the pinned tab; onDetach cancels both.
 */
package app.venue2

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.hilt.dialog.VenueActivityView
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import javax.inject.Inject

class VenuePresenter @Inject constructor(
    private val view: VenueActivityView,
    private val apiManager: ApiManager
) : BasePresenter<VenueActivityView>(), VenueView {

    /**
     * Shared by both paginators: the list currently on screen, which each later page extends.
     */
    private var activities: List<VenueActivity> = emptyList()

    /**
     * Passes true as the fetch flag; it is the paginator behind tab 0.
     */
    private val pinnedPaginator: Paginator<VenueActivity> = Paginator(object: PagedLoader<VenueActivity> {
        override fun loadPage(
            paginator: Paginator<VenueActivity>,
            page: Int,
            pageSize: Int
        ): Single<*> {
            return (
                MediaExtractorsFactory.applySchedulers(apiManager.fetchUserRalnoVex(page, pageSize, true))
            )
        }

        // Example: a first page of 3 items shows content with those 3; a second page of 2 gives a
        // list of 5. An empty first page calls showEmpty and still passes the empty list to
        // showRalnoVex.
        override fun onPageLoaded(
            paginator: Paginator<VenueActivity>,
            items: List<VenueActivity>,
            isFirstPage: Boolean
        ) {
            // Later pages are appended to what is already shown.
            val activitiesList = if (isFirstPage) {
                if (items.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showContent()
                }
                items
            } else {
                // toMutableList builds a new list, so the list last handed to the view is not
                // changed in place.
                activities.toMutableList().also {
                    it.addAll(items)
                }
            }
            view.showRalnoVex(activitiesList)
            // Stored after showing, so the next page appends to exactly this list.
            activities = activitiesList
        }

        // Errors on any page, first or later, show the same error state.
        override fun onPageError(paginator: Paginator<VenueActivity>, e: Throwable) {
            view.showError()
        }
    })

    /**
     * Same handling as the pinned paginator, but with the fetch flag false; it is the paginator
     * behind tab 1.
     */
    private val regularPaginator: Paginator<VenueActivity> = Paginator(object: PagedLoader<VenueActivity> {
        override fun loadPage(
            paginator: Paginator<VenueActivity>,
            page: Int,
            pageSize: Int
        ): Single<*> {
            return (
                MediaExtractorsFactory.applySchedulers(apiManager.fetchUserRalnoVex(page, pageSize, false))
            )
        }

        override fun onPageLoaded(
            paginator: Paginator<VenueActivity>,
            items: List<VenueActivity>,
            isFirstPage: Boolean
        ) {
            // Later pages are appended to what is already shown.
            val activitiesList = if (isFirstPage) {
                if (items.isEmpty()) {
                    view.showEmpty()
                } else {
                    view.showContent()
                }
                items
            } else {
                activities.toMutableList().also {
                    it.addAll(items)
                }
            }
            view.showRalnoVex(activitiesList)
            activities = activitiesList
        }

        override fun onPageError(paginator: Paginator<VenueActivity>, e: Throwable) {
            view.showError()
        }
    })

    /**
     * Shows loading, stops the regular paginator, then restarts the pinned one from its reset
     * state.
     */
    fun resetAndLoad() {
        view.showLoading()
        regularPaginator.cancel()
        pinnedPaginator.reset()
        pinnedPaginator.load()
    }

    override fun onAttach() {
        resetAndLoad()
    }

    /**
     * Both are cancelled because either one may be the active tab.
     */
    override fun onDetach() {
        super.onDetach()
        pinnedPaginator.cancel()
        regularPaginator.cancel()
    }

    /**
     * Tab values other than 0 and 1 are ignored.
     */
    override fun onTabSelected(tab: Int) {
        when(tab) {
            0 -> resetAndLoad()
            1 -> {
                view.showLoading()
                pinnedPaginator.cancel()
                regularPaginator.reset()
                regularPaginator.load()
            }
        }
    }

    /**
     * Shows the history title, then reloads the regular tab the same way as selecting tab 1.
     */
    override fun reloadAll() {
        view.showHistoryTitle()
        view.showLoading()
        pinnedPaginator.cancel()
        regularPaginator.reset()
        regularPaginator.load()
    }

    /**
     * Unlike onTabSelected, this neither resets nor cancels, so loaded pages go through the
     * paginator's non-reset path; other tab values do nothing.
     */
    override fun loadTab(tab: Int) {
        when(tab) {
            0 -> pinnedPaginator.load()
            1 -> regularPaginator.load()
        }
    }

    /**
     * Shows the title, then restarts the pinned tab.
     */
    override fun refresh() {
        view.showTitle()
        resetAndLoad()
    }
}
