/*
 * Drives two independent paged lists of merchandise users: followed artists and all artists. Each
 * list has its own Paginator, LoadingState and accumulated items, and every change re-renders a
 * full MerchandiseUiState snapshot of both. onAttach must run first because it creates both
 * paginators and then calls refresh. refresh clears, resets and reloads both lists, and onDetach
 * cancels both paginators. A logged-out user never triggers a followed-artists request; that rail
 * is simply marked finished and empty.
 */
package app.talnorix

import app.callback.PagedLoader
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._MerchandiseUser
import com.lorvinix.lorvinix.model.entity._Page
import app.core.ApiManager
import app.core.SessionManager
import io.reactivex.Single
import javax.inject.Inject
import app.lifecycle.unwrapResponse
import app.merchandise2.LoadingState
import app.merchandise2.MerchandiseUiState
import app.merchandise2.MerchandiseView
import mvp.BasePresenter
import app.pager.Paginator
import retrofit2.Response

class TalnoRixPresenter @Inject constructor(
    private val view: MerchandiseView,
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager
) : BasePresenter<MerchandiseView>(), TalnoRixView {

    /**
     * Assigned in onAttach; calling refresh, a load or a reset before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var followingArtistsPaginator: Paginator<MerchandiseUser>
    private lateinit var allArtistsPaginator: Paginator<MerchandiseUser>

    /**
     * Each state is LOADING while a page is requested, IDLE when more pages may follow, REACH_END
     * after the last page, and ERROR after a failed page.
     */
    private var followingState = LoadingState.IDLE
    private var allState = LoadingState.IDLE

    /**
     * Pages are appended as they arrive; only resets and a logged-out followed load clear these
     * lists.
     */
    private val followingArtists: MutableList<MerchandiseUser> = mutableListOf()
    private val allArtists: MutableList<MerchandiseUser> = mutableListOf()

    /**
     * Sends copies of both lists, so later appends do not alter a state that has already been
     * rendered. A rail counts as empty only when its end is reached with no items. For example,
     * REACH_END with 0 followed artists sets followingArtistsIsEmpty, while LOADING with 0 does
     * not.
     */
    private fun updateView() {
        val hideFollowingRail = followingState == LoadingState.REACH_END && followingArtists.isEmpty()
        val hideAllArtists = allState == LoadingState.REACH_END && allArtists.isEmpty()
        view.render(
            MerchandiseUiState(
                isLogin = currentUserManager.isLoggedIn(),
                followingArtists = followingArtists.toList(),
                followingArtistsLoadingState = followingState,
                allArtists = allArtists.toList(),
                allArtistsLoadingState = allState,
                followingArtistsIsEmpty = hideFollowingRail,
                allArtistsIsEmpty = hideAllArtists
            )
        )
    }

    override fun refresh() {
        resetFollowing()
        resetAll()
        view.onRetry()
    }

    override fun loadFollowingArtists() {
        // A logged-out user gets no request: the list is emptied and set to REACH_END, which with
        // zero items renders the rail as empty.
        if (currentUserManager.isLoggedIn()) {
            followingState = LoadingState.LOADING
            followingArtistsPaginator.load()
            updateView()
        } else {
            followingArtists.clear()
            followingState = LoadingState.REACH_END
            updateView()
        }
    }

    override fun loadAllArtists() {
        allState = LoadingState.LOADING
        allArtistsPaginator.load()
        updateView()
    }

    override fun onAttach() {
        followingArtistsPaginator = Paginator(
            object : PagedLoader<MerchandiseUser> {
                override fun loadPage(paginator: Paginator<MerchandiseUser>, page: Int, pageSize: Int): Single<Page<MerchandiseUser>> {
                    return apiManager.endpoint.getFollowingTalnoRix(page, pageSize)
                        .map { it.toDomainModel() }
                        .unwrapResponse()
                }

                override fun onPageLoaded(paginator: Paginator<MerchandiseUser>, items: List<MerchandiseUser>, isLast: Boolean) {
                    // The new state comes from paginator.endReached, not from the isLast argument.
                    val newState = if (paginator.endReached) {
                        LoadingState.REACH_END
                    } else {
                        LoadingState.IDLE
                    }
                    followingState = newState
                    // Adds the page to the items already loaded, so scrolling grows the list.
                    followingArtists += items
                    updateView()
                }

                override fun onPageError(paginator: Paginator<MerchandiseUser>, e: Throwable?) {
                    // An error keeps the items already loaded and changes only the state.
                    followingState = LoadingState.ERROR
                    updateView()
                    e?.printStackTrace()
                }
            }
        )

        allArtistsPaginator = Paginator(
            object : PagedLoader<MerchandiseUser> {
                override fun loadPage(paginator: Paginator<MerchandiseUser>, page: Int, pageSize: Int): Single<Page<MerchandiseUser>> {
                    return apiManager.endpoint.getTalnoRix(page, pageSize)
                        .map { it.toDomainModel() }
                        .unwrapResponse()
                }

                override fun onPageLoaded(paginator: Paginator<MerchandiseUser>, items: List<MerchandiseUser>, isLast: Boolean) {
                    val newState = if (paginator.endReached) {
                        LoadingState.REACH_END
                    } else {
                        LoadingState.IDLE
                    }
                    allState = newState
                    allArtists += items
                    updateView()
                }

                override fun onPageError(paginator: Paginator<MerchandiseUser>, e: Throwable?) {
                    allState = LoadingState.ERROR
                    updateView()
                    e?.printStackTrace()
                }
            }
        )
        // refresh runs only after both paginators exist, because it resets and loads both.
        refresh()
    }

    override fun onDetach() {
        super.onDetach()
        followingArtistsPaginator.cancel()
        allArtistsPaginator.cancel()
    }

    /**
     * Clears before reset and load, so the first page of the new run is not appended to old items.
     */
    override fun resetFollowing() {
        followingArtists.clear()
        followingArtistsPaginator.reset()
        loadFollowingArtists()
    }

    override fun resetAll() {
        allArtists.clear()
        allArtistsPaginator.reset()
        loadAllArtists()
    }
}

/**
 * The artists' page as domain objects, keeping its paging meta, under the response's own status;
 * an unsuccessful response stays unsuccessful, for unwrapResponse to fail on.
 */
private fun Response<_Page<_MerchandiseUser>>.toDomainModel(): Response<Page<MerchandiseUser>> {
    val body = body()
    // A successful response with no body still becomes a Page, with null results.
    return if (isSuccessful) {
        Response.success(Page(body, body?.results?.map { MerchandiseUser(it) }), raw())
    } else {
        Response.error(errorBody()!!, raw())
    }
}
