/*
 * Runs the user search of the associate dialog. searchUsers stores the trimmed keyword, resets the
 * paginator and the gathered users, then asks for the first page. refresh asks for another page of
 * the same keyword. Each loaded page is appended and the whole list is pushed to the view.
 * addAssociate posts the chosen user's id and, once the server accepts it, asks the view to close.
 */
package app.associate

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.applySchedulers
import app.fragments.SearchResultView
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import javax.inject.Inject

/**
 * Presenter of SearchUserDialog: pages through the users matching the typed keyword who are not
 * associates yet, and adds the chosen one to the association.
 */
class AssociateSearchPresenter @Inject constructor(
    val view: SearchResultView,
    private val apiManager: ApiManager
) : BasePresenter<SearchResultView>(), UserSearchContract, PagedLoader<User> {

    /**
     * The presenter is this paginator's PagedLoader: it supplies pages through loadPage and gets
     * results in onPageLoaded and onPageError.
     */
    private val paginator = Paginator(this)

    /** The users of every page loaded for the current keyword. */
    private val users = ArrayList<User>()

    private var keyword = ""

    override fun searchUsers(keyword: String) {
        // Stored before any load, because loadPage reads this field. A keyword of only spaces
        // trims to empty.
        this.keyword = keyword.trim()
        // Both are reset before loading, so pages of the previous keyword never mix with the new
        // results.
        paginator.reset()
        users.clear()
        if (this.keyword.isEmpty()) {
            view.showUsers(emptyList())
            view.hideResults()
        } else {
            paginator.load()
        }
    }

    override fun refresh() {
        if (keyword.isNotEmpty()) {
            paginator.load()
        }
    }

    override fun addAssociate(user: User) {
        apiManager.endpoint.addAssociate(user.id)
            .applySchedulers()
            .subscribe({ view.onDismissRequested() }, { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * A page whose results is null passes null on to Page in place of a user list.
     */
    override fun loadPage(paginator: Paginator<User>, page: Int, nextPageSize: Int): Single<Page<User>> =
        apiManager.endpoint.searchUserForAssociate(keyword, page, nextPageSize)
            .applySchedulers()
            .map { entityPage -> Page(entityPage, entityPage.results?.map { User(it) }) }

    override fun onPageLoaded(paginator: Paginator<User>, newItems: List<User>, endReached: Boolean) {
        users.addAll(newItems)
        // toList hands the view a copy, so later pages appended to users do not change the list it
        // already holds.
        view.showUsers(users.toList())
        view.showResults()
    }

    override fun onPageError(paginator: Paginator<User>, throwable: Throwable?) {
        throwable?.printStackTrace()
        // An error after some pages have loaded keeps them on screen; only an empty search is
        // hidden.
        if (users.isEmpty()) {
            view.showUsers(emptyList())
            view.hideResults()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the paginator's pending page so no callback reaches a detached view.
        paginator.cancel()
    }
}
