/*
 * Supplies the users of one gig's line-up a page at a time to the paginated base presenter, which
 * calls loadPage with a page and size. The gig id and a remembered page number are held here and
 * set through the contract setters.
 */
package app.presenter4

import app.core.ApiClient
import app.lifecycle.unwrapResponse
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.MusiciansView
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

class GigUserListPresenter @Inject constructor(
        view: MusiciansView,
        private val apiManager: ApiClient
) : PaginatedPresenter<MusiciansView, User>(view), GigUserListContract {

    /**
     * Only stored and returned; loadPage does not read it to pick the page it fetches.
     */
    private var currentPageNumber: Int? = null

    /**
     * setGigId must run before the first loadPage, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gigId: String

    override fun loadPage(paginator: Paginator<User>, page: Int, pageSize: Int): Single<List<User>> {
        return apiManager.fetchVenueActivityLineUps(page, pageSize, gigId).unwrapResponse()
    }

    override fun getPageNumber(): Int? = currentPageNumber

    override fun setGigId(id: String) {
        this.gigId = id
    }

    override fun setPageNumber(pageNumber: Int) {
        currentPageNumber = pageNumber
    }
}
