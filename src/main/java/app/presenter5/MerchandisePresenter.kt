/*
 * Shows the current user's merchandise income list when the user is accredited and has
 * merchandiseEnable set; otherwise it shows one of two hints. The list is paged through the
 * paginator. Each page response is mapped, and only its results are kept. A first page replaces
 * the merchandise field, and later pages are appended to it. The full list is submitted to the
 * view each time. refreshMerchandise restarts paging, and loadMerchandise calls load without
 * resetting.
 */
package app.presenter5

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.display.UserItem
import app.merch.ResponseMapper
import app.mvp.BasePresenter
import app.pager.Paginator
import app.view.MerchandiseIncomeView

import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Page

import io.reactivex.Single
import retrofit2.Response

import javax.inject.Inject

internal class MerchandisePresenter @Inject constructor(
    private val view: MerchandiseIncomeView,
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager
) : BasePresenter<MerchandiseIncomeView>(), MerchandiseContract {
    /**
     * Everything submitted to the view so far; it is replaced on a first page and grows on later
     * pages.
     */
    private var merchandise: List<Merchandise> = emptyList()
    private val paginator = Paginator<Merchandise>(object : PagedLoader<Merchandise> {
        override fun loadPage(paginator: Paginator<Merchandise>, page: Int, pageSize: Int): Single<List<Merchandise>> {
            return apiManager.endpoint.getMyMerchandise(page, pageSize, true)
                .map { ResponseMapper(10).invoke(it) as Response<Page<Merchandise>> }
                .applySchedulers()
                .composeWithDrmRetry()
                .map { it.results }
        }

        override fun onPageLoaded(paginator: Paginator<Merchandise>, items: List<Merchandise>, firstPage: Boolean) {
            val data = if (firstPage) {
                // Only the first page switches the list view between its empty and content states.
                if (items.isEmpty()) view.getDataListView().showEmpty() else view.getDataListView().showContent()
                items
            } else {
                // Example: 10 items already shown plus 10 new ones submits a list of 20.
                merchandise + items
            }
            view.submitMerchandise(data)
            // Stored after submitting, so the next page is appended to this list.
            merchandise = data
        }

        override fun onPageError(paginator: Paginator<Merchandise>, error: Throwable) {
            view.getDataListView().showError()
        }
    })

    override fun onAttach() {
        val accreditedAndMerchandiseEnable = currentUserManager.getCurrentUser()?.let {
            UserItem(it).accredited && it.profile?.merchandiseEnable == true
        } ?: false
        when {
            accreditedAndMerchandiseEnable -> {
                view.showDataList()
                view.getDataListView().showLoading()
                paginator.load()
            }
            // An accredited user without merchandiseEnable gets the open-merchandise hint; a
            // missing or non-accredited user gets the accreditation hint.
            currentUserManager.getCurrentUser()?.let { UserItem(it).accredited } == true -> view.showOpenMerchandiseHint()
            else -> view.showAccreditedHint()

        }
    }

    override fun refreshMerchandise() {
        // No clearing is needed before restarting, because the first page after the reset replaces
        // merchandise outright.
        view.getDataListView().showLoading()
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    override fun loadMerchandise() {
        paginator.load()
    }
}
