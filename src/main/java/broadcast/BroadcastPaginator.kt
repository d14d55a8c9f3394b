package broadcast

import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import broadcast.list.BroadcastListView
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single

/**
 * Pages through the broadcast messages (ApiManager.fetchBroadcasts) for BroadcastListFragment.
 * Each page keeps the server's paging meta, so the paginator moves on to the next page until the
 * server names none.
 */
class BroadcastPaginator(
    view: BroadcastListView,
    private val apiManager: ApiClient
) : PaginatedPresenter<BroadcastListView, Broadcast>(view), BroadcastPaginatorView {

    override fun loadPage(paginator: Paginator<Broadcast>, page: Int, pageSize: Int): Single<Page<Broadcast>> =
        apiManager.fetchBroadcasts(page, pageSize)
            .applySchedulers()
            .composeWithDrmRetry()
}
