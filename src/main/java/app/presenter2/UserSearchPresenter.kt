/*
 * Searches users by keyword page by page. The presenter is its own PagedLoader. search stores the
 * keyword, resets the paginator, clears the results, and starts loading. loadPage reads the stored
 * keyword for each page. Each loaded page is appended to users, and the whole list is shown again.
 * An empty keyword shows the empty state without a request.
 */
package app.presenter2

import app.account.ui.FeedListView
import app.callback.PagedLoader
import app.core.ApiClient
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

class UserSearchPresenter @Inject constructor(
    val view: FeedListView,
    val apiManager: ApiClient
) : BasePresenter<FeedListView>(), UserSearchView, PagedLoader<User> {

    /**
     * Read on every page request, so a new search changes all later pages.
     */
    var keyword = ""
    val users = ArrayList<User>()
    val paginator = Paginator<User>(this)

    override fun loadPage(paginator: Paginator<User>, page: Int, pageSize: Int): Single<out Any?> {
        return apiManager.fetchTagUsers(page, pageSize, keyword).unwrapResponse()
    }

    override fun onPageLoaded(paginator: Paginator<User>, items: MutableList<User>, firstPage: Boolean) {

        // Only an empty first page counts as no results. An empty later page still re-renders the
        // list.
        if (firstPage && items.isEmpty()) {
            view.showError()
            return
        }

        users += items
        view.hideLoading()
        view.showUsers(users)

    }

    override fun onPageError(paginator: Paginator<User>, e: Throwable?) {
        e?.printStackTrace()
        view.showError()
    }

    override fun loadMore() {
        paginator.load()
    }

    override fun search(keyword: String) {
        this.keyword = keyword
        paginator.reset()
        users.clear()

        // Only an empty string skips the request. A blank keyword such as a single space still
        // searches.
        if (this.keyword.isEmpty()) {
            view.showError()
            view.showEmptyState()
        } else {
            view.showRetry()
            paginator.load()
        }

    }

}
