/*
 * Loads a user's associates page by page for UserHomePresenter and writes each result back into
 * it. Paginator calls loadPage, then onPageLoaded or onPageError. Each loaded page is appended to
 * the presenter's associations list, the whole list goes to the view, and associationState
 * changes, which the presenter's state delegates watch.
 */
package app.merchandise3

import app.callback.PagedLoader
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.pager.Paginator
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single

internal class AssociationPageLoader(
        private val presenter: UserHomePresenter,
        private val user: User
) : PagedLoader<Associate> {

    /**
     * Keys the request by the association id as a string and flags whether this is the current
     * user; bindUser builds this loader only when the association exists and is enabled.
     */
    override fun loadPage(
            paginator: Paginator<Associate>,
            page: Int,
            pageSize: Int
    ): Single<Page<Associate>> =
            presenter
                .apiManager
                .fetchAssociates(
                        user.association?.id.toString(),
                        page, pageSize,
                        presenter.currentUserManager.isCurrentUser(user))
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()


    override fun onPageLoaded(
            paginator: Paginator<Associate>,
            items: List<Associate>,
            end: Boolean
    ) = presenter.run {
        if (end && items.isEmpty()) {
            // It means that there is no associate.
            setAssociationState(LoadState.EMPTY)
        } else {
            setAssociationState(LoadState.FETCHED)
            associations.addAll(items)
            // The view gets the accumulated list, so after pages of 10 and 4 items it receives all
            // 14.
            view.showAssociates(associations)
        }
    }

    override fun onPageError(paginator: Paginator<Associate>, e: Throwable) {
        presenter.setAssociationState(LoadState.ERROR)
    }

}
