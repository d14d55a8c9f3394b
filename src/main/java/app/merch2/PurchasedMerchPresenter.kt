/*
 * Loads pages of purchased merch for a paginated list view. The paginated base class calls
 * loadPage with a page number and size. The endpoint response is converted into a page, moved onto
 * the shared schedulers, and reduced to that page's items.
 */
package app.merch2

import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.core.ObjectSourceMapper
import app.hilt.fragment2.PurchaseListView
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.update.ResponseHandler2
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import io.reactivex.Single
import javax.inject.Inject

class PurchasedMerchPresenter @Inject constructor(
    view: PurchaseListView,
    private val apiManager: ApiManager
) : PaginatedPresenter<PurchaseListView, PurchasedMerch>(view), PurchasedMerchContract {

    /**
     * The paginator argument is not used, and the page number and size are passed straight to the
     * endpoint.
     */
    override fun loadPage(paginator: Paginator<PurchasedMerch>, page: Int, pageSize: Int): Single<List<PurchasedMerch>> {
        // The cast gives the mapped single its page type, so that its results can be read below.
        val single = apiManager.endpoint.getPurchasedMerch(page, pageSize)
            .map(ObjectSourceMapper(ResponseHandler2(7), 1)) as Single<Page<PurchasedMerch>>
        // Only the items of the page reach the caller, so paging metadata such as totals is
        // dropped here.
        return single.compose(MediaExtractorsFactory.applySchedulers()).map { it.results }
    }
}
