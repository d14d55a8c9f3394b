/*
 * Builds a giveaway list from two paged sources loaded one after the other: active giveaways
 * first, then ended ones. Each paginator's handler appends its page to its own list and then
 * rebuilds the whole displayed list through render. When the active paginator reaches its end, the
 * ended paginator is started from inside the active handler, so both sections appear without extra
 * requests from the view. reload clears both paginators and lists, and onDetach cancels both so no
 * loaded page can call back into the view.
 */
package app.giveaway.list

import app.callback.PagedLoader
import app.core.ApiClient
import app.core.ApiResponseMapper
import app.core.ResponseSingleMapper
import app.core.applyTransformer
import app.core.handleResponse
import app.giveaway.GiveawayAdapter.GiveawayListItem
import app.giveaway.GiveawayAdapter.GiveawayListItem.EndedGiveawayItem
import app.giveaway.GiveawayAdapter.GiveawayListItem.EndedGiveawayTitleItem
import app.giveaway.GiveawayAdapter.GiveawayListItem.GiveawayItem
import app.giveaway.GiveawayAdapter.GiveawayListItem.GiveawayTitleItem
import app.giveaway.GiveawayAdapter.GiveawayListItem.SeparatorItem
import app.hilt.listfragment.GiveawayListView
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Giveaway
import javax.inject.Inject

class GiveawayListPresenter @Inject constructor(
    private val view: GiveawayListView,
    private val apiManager: ApiClient
) : BasePresenter<GiveawayListView>(), GiveawayListContract {
    /**
     * Holds every active page loaded so far; += makes a new list each time, and only reload
     * empties it.
     */
    private var activeGiveaways: List<Giveaway> = listOf()

    private val activePaginator = Paginator(
        paginatorHandler = object : PagedLoader<Giveaway> {
            // Turns the raw page into a domain Page, mapping each result to a Giveaway; when
            // results is null, the mapped list is null too.
            override fun loadPage(paginator: Paginator<Giveaway>, currentPage: Int, nextPage: Int) =
                apiManager.endpoint
                    .getGiveaway(currentPage, nextPage)
                    .map { ApiResponseMapper<_Page<_Giveaway>, Page<Giveaway>> { page -> Page(page, page.results?.map(::Giveaway)) }(it) }
                    .handleResponse()
                    .applyTransformer()

            override fun onPageLoaded(
                paginator: Paginator<Giveaway>,
                data: List<Giveaway>,
                isLastPage: Boolean
            ) {
                // The whole list is rebuilt after every page, so earlier pages stay on screen.
                activeGiveaways += data
                // show data
                view.render(this@GiveawayListPresenter)
                // if active giveaway load complete then start loading end giveaway
                if (paginator.endReached) {
                    endPaginator.load()
                }
            }

            override fun onPageError(paginator: Paginator<Giveaway>, error: Throwable?) {
                // An error on any active page replaces the screen with the error state, even if
                // earlier pages were shown.
                view.showError()
            }
        }
    )

    /**
     * Holds the ended giveaways loaded so far and is filled only by endPaginator.
     */
    private var endGiveaways: List<Giveaway> = listOf()

    private val endPaginator = Paginator(
        paginatorHandler = object : PagedLoader<Giveaway> {
            override fun loadPage(paginator: Paginator<Giveaway>, currentPage: Int, nextPage: Int) =
                apiManager.endpoint
                    .getEndGiveaway(currentPage, nextPage)
                    .map { ApiResponseMapper<_Page<_Giveaway>, Page<Giveaway>> { page -> Page(page, page.results?.map(::Giveaway)) }(it) }
                    .handleResponse()
                    .applyTransformer()

            override fun onPageLoaded(
                paginator: Paginator<Giveaway>,
                data: List<Giveaway>,
                isLastPage: Boolean
            ) {
                // Unlike the active handler, this one starts no further loading when it reaches
                // its end.
                endGiveaways += data
                // show data
                view.render(this@GiveawayListPresenter)
            }

            override fun onPageError(paginator: Paginator<Giveaway>, error: Throwable?) {
                view.showError()
                error?.printStackTrace()
            }
        }
    )

    /**
     * Rebuilds from scratch each time. For example, with 2 active giveaways, active paging
     * finished and 1 ended giveaway, it gives 6 rows: title, item, item, separator, ended title,
     * ended item. The separator appears only after a non-empty active section whose paging has
     * ended.
     */
    private fun GiveawayListView.render(presenter: GiveawayListPresenter) {
        val items = mutableListOf<GiveawayListItem>()
        // add active giveaway(title)
        if (presenter.activeGiveaways.isNotEmpty()) {
            items += GiveawayTitleItem
            // add active giveaway
            presenter.activeGiveaways.map { items += GiveawayItem(it) }
            if (presenter.activePaginator.endReached) {
                items += SeparatorItem
            }
        }
        // add end giveaway(title)
        if (presenter.endGiveaways.isNotEmpty()) {
            items += EndedGiveawayTitleItem
            // add end giveaway
            presenter.endGiveaways.map { items += EndedGiveawayItem(it) }
        }

        // The empty state is shown only when both sections have no items.
        if (items.isEmpty()) {
            showEmpty()
        } else {
            // show
            showContent()
            showItems(items)
        }
    }

    /**
     * Routes the request to whichever source is not finished, so ended pages are requested only
     * after the last active page.
     */
    override fun loadNextPage() {
        if (activePaginator.endReached) {
            endPaginator.load()
        } else {
            activePaginator.load()
        }
    }

    override fun reload() {
        // Both paginators and both lists are cleared before loading, so the next call goes to the
        // active source and starts with empty sections.
        activePaginator.reset()
        endPaginator.reset()
        activeGiveaways = listOf()
        endGiveaways = listOf()

        view.showLoading()
        loadNextPage()
    }

    override fun onDetach() {
        // Cancels both paginators before the base detach, so an in-flight request cannot render
        // after detaching.
        activePaginator.cancel()
        endPaginator.cancel()
        super.onDetach()
    }

    /**
     * Starts only the active source; the ended source follows through the chain in the active
     * handler, and the lists already held are not cleared here.
     */
    override fun onAttach() {
        view.showLoading()
        activePaginator.load()
    }
}
