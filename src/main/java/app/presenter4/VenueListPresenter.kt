package app.presenter4

import app.core.ApiClient
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.FollowedVenueActivityView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pages venue activities from fetchSubscribedGigs through PaginatedPresenter, which supplies the
 * paginator and view handling. Each page is put on the app schedulers and wrapped with
 * composeWithDrmRetry. Unlike VenueActivityPresenter's loader, it adds no subscribe, error or
 * success hooks.
 */
class VenueListPresenter @Inject constructor(
    view: FollowedVenueActivityView,
    private val apiManager: ApiClient
) : PaginatedPresenter<FollowedVenueActivityView, VenueActivity>(view), VenueListView {

    override fun loadPage(
        paginator: Paginator<VenueActivity>,
        page: Int,
        pageSize: Int
    ): Single<Page<VenueActivity>> =
        apiManager.fetchSubscribedGigs(page, pageSize)
            .applySchedulers()
            .composeWithDrmRetry()
}
