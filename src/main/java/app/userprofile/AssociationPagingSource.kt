/*
 * Loads a user's associates page by page from the owner's API manager and reports each result to
 * the owner's view. Each loaded page is appended to the owner's shared associates list, and the
 * whole list is then shown. An empty first page shows a banner instead, and a failure shows an
 * error message.
 */
package app.userprofile

import app.callback.PagedLoader
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.di.PowerUtils
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Association
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single

class AssociationPagingSource(private val owner: UserProfilePresenter2, 
val user: User) : PagedLoader<Associate> {
    override fun loadPage(
        paginator: Paginator<Associate>,
        page: Int,
        pageSize: Int
    ): Single<*> {
        val apiManager = owner.apiManager
        val association: Association? = user.association
        // A missing association is sent as the text "null"
        val associationId: String = (association?.id).toString()

        return PowerUtils.compose(
            DrmKeysConsumer.composeWithDrmRetry(
                MediaExtractorsFactory.applySchedulers(
                    apiManager.fetchAssociates(associationId, page, pageSize,
                        owner.currentUserManager.isCurrentUser(user)
                    )
                )
            ),
            "compose(...)"
        )
    }

    override fun onPageLoaded(
        paginator: Paginator<Associate>,
        items: List<Associate>,
        firstPage: Boolean
    ) {
        // Only an empty first page counts as having no associates; an empty later page still takes
        // the else branch and shows the list unchanged.
        if (firstPage && items.isEmpty()) {

            owner.view.showBanner()
        } else {
            owner.view.showPlaceholder()
            owner.associates.addAll(items)
            val associates = owner.associates
            owner.view.showAssociates(associates)
        }

    }

    override fun onPageError(
        paginator: Paginator<Associate>,
        e: Throwable
    ) {
        owner.view.showErrorMessage()
    }
}
