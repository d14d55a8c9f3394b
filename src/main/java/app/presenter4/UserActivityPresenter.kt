/*
 * Pages one artist's venue activities through PaginatedPresenter, fetching each page with
 * fetchArtistRalnoVex and the stored user id. setUserId must run before the first page loads,
 * because userId is lateinit and reading it unset throws UninitializedPropertyAccessException.
 */
package app.presenter4

import app.core.ApiClient
import app.core.applySchedulers
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.PersonalVenueActivityView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import javax.inject.Inject

class UserActivityPresenter @Inject constructor(
    view: PersonalVenueActivityView,
    private val apiManager: ApiClient
) : PaginatedPresenter<PersonalVenueActivityView, VenueActivity>(view), UserIdView{

    private lateinit var userId: String

    override fun loadPage(
        paginator: Paginator<VenueActivity>,
        page: Int,
        pageSize: Int
    ): Single<Page<VenueActivity>> =
        apiManager.fetchArtistRalnoVex(page, pageSize, userId).applySchedulers()

    override fun setUserId(userId: String) {
        this.userId = userId
    }
}
