/*
 * Loads a user's merchandise page by page and keeps the accumulated list for the view. setUserId
 * builds the Paginator, which calls loadPage for each request and then onPageLoaded or onPageError
 * with the result. Each loaded page is appended to merchandiseList, and the whole list is re-sent
 * to the view as MerchState.Merch items. setUserId must run before load, refresh, loadNextPage or
 * onDetach, because each of them uses the lateinit paginator.
 */
package app.merchandise3

import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.callback.PagedLoader
import app.lorderio.merch.MerchandiseListView
import app.model.MerchState
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import javax.inject.Inject

class MerchandiseListPresenter @Inject constructor(val view: MerchandiseListView, val apiManager: ApiManager) :
  BasePresenter<MerchandiseListView>(),
  MerchandiseListContract, PagedLoader<Merchandise> {

  private lateinit var userId: String

  private lateinit var paginator: Paginator<Merchandise>

  private var merchandiseList: List<Merchandise> = emptyList()

  override fun setUserId(userId: String) {
    this.userId = userId
    // Each call builds a new Paginator that uses this presenter as its PagedLoader.
    paginator = Paginator(this)
  }

  override fun loadNextPage() = paginator.load()

  override fun refresh() {
    // The list is cleared before paging restarts, so the first page after a refresh is not
    // appended to the old items.
    merchandiseList = emptyList()
    view.showLoading()
    paginator.cancel()
    paginator.reset()
    paginator.load()
  }

  override fun load() {
    view.showLoading()
    paginator.load()
  }

  override fun loadPage(paginator: Paginator<Merchandise>, column: Int, pageSize: Int): Single<Page<Merchandise>> =
    apiManager.fetchMerchandise(column, pageSize, userId).applySchedulers()
      .composeWithDrmRetry()

  override fun onPageError(paginator: Paginator<Merchandise>, error: Throwable?) {
    error?.printStackTrace()
    view.showError()
  }

  override fun onPageLoaded(paginator: Paginator<Merchandise>, data: List<Merchandise>, isFirstPage: Boolean) {
    // Only an empty first page shows the empty view. An empty later page re-renders the unchanged
    // list: for example, 20 items followed by a 0-item page still shows the same 20.
    if (!(isFirstPage && data.isEmpty())) {
      merchandiseList = merchandiseList + data
      view.showMerchandise(merchandiseList.map { MerchState.Merch(it) })
    } else {
      view.showEmpty()
    }
  }

  override fun onDetach() {
    super.onDetach()
    paginator.cancel()
  }
}
