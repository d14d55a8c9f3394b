/*
 * Pages one user's merchandise through PaginatedPresenter, which calls loadPage with each offset
 * and limit. userId is lateinit, so setUserId must run before the first page is requested. Reading
 * it earlier throws UninitializedPropertyAccessException. Each request is scheduled, wrapped in
 * composeWithDrmRetry, and reduced to its results.
 */
package app.merchandise

import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.merch3.MerchListView
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Merchandise
import io.reactivex.Single
import javax.inject.Inject

class UserMerchandisePresenter @Inject constructor(
    view: MerchListView,
    apiManager: ApiManager
) : PaginatedPresenter<MerchListView, Merchandise>(view), UserMerchandiseContract {

    private val apiManager = apiManager

    private lateinit var userId: String

    override fun loadPage(page: Paginator<Merchandise>, offset: Int, limit: Int): Single<List<Merchandise>> {
        return apiManager
            .fetchMerchandise(offset, limit, userId)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.results }
    }

    override fun setUserId(userId: String) {
        this.userId = userId
    }
}
