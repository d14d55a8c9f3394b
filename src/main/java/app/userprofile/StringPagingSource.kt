/*
 * Loads a user's merchandise page by page from the owner's API manager and reports each result to
 * the owner's view. A loaded page is appended to the owner's merchandise list, and the whole list
 * is then shown. An empty first page hides the edit button, and a failure resets the scroll.
 */
package app.userprofile

import app.callback.PagedLoader
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.di.PowerUtils
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Merchandise
import io.reactivex.Single

class StringPagingSource(private val owner: UserProfilePresenter2, 
val userId: String) : PagedLoader<Merchandise> {
     override fun loadPage(paginator: Paginator<Merchandise>, page: Int, pageSize: Int): Single<*> {
        // Always requests pages of three items
        return PowerUtils.compose(
            DrmKeysConsumer.composeWithDrmRetry(
                MediaExtractorsFactory.applySchedulers(owner.apiManager.fetchMerchandise(page, 3, userId))
            ),
            "compose(...)"
        )
    }

    override fun onPageLoaded(paginator: Paginator<Merchandise>, items: List<Merchandise>, firstPage: Boolean) {
        if (firstPage && items.isEmpty()) {
            owner.view.hideEditButton()
        } else {
            owner.view.showSnackbar()
            owner.merchandise.addAll(items)
            // The view gets a copy, so later appends to the owner's list do not change the list it
            // already holds.
            owner.view.showFeed(ArrayList(owner.merchandise))
        }
    }

    override fun onPageError(paginator: Paginator<Merchandise>, e: Throwable) {
        owner.view.resetScroll()
    }
}
