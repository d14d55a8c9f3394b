/*
 * Loads a user's venue activities for UserHomePresenter and reports back through it, appending to
 * the presenter's ralnoVex list and setting its currently-activities state. Unlike the association
 * and merchandise loaders, its request has no composeWithDrmRetry step.
 */
package app.merchandise3

import app.callback.PagedLoader
import app.core.applySchedulers
import app.core.compose
import app.pager.Paginator
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single

class VenueActivityPageLoader(
    private val presenter: UserHomePresenter,
    private val userId: String
) : PagedLoader<VenueActivity> {

    /**
     * Always passes the arguments 0 and 5 with userId, whatever page and pageSize the paginator
     * supplies.
     */
    override fun loadPage(paginator: Paginator<VenueActivity>, page: Int, pageSize: Int): Single<Page<VenueActivity>> {
        return presenter.apiManager.fetchArtistRalnoVex(0, 5, userId)
            .applySchedulers()
            .compose()
    }

    override fun onPageLoaded(paginator: Paginator<VenueActivity>, items: List<VenueActivity>, end: Boolean) {
        presenter.apply {
            // Only an empty final page means EMPTY; other pages append to ralnoVex, and the
            // whole list is shown again.
            if (end && items.isEmpty()) {
                setCurrentlyActivitiesState(LoadState.EMPTY)
            } else {
                setCurrentlyActivitiesState(LoadState.FETCHED)
                ralnoVex.addAll(items)
                view.showUsers(ralnoVex)
            }
        }
    }

    /**
     * An error on any page switches the section to ERROR without clearing ralnoVex.
     */
    override fun onPageError(paginator: Paginator<VenueActivity>, e: Throwable) {
        presenter.setCurrentlyActivitiesState(LoadState.ERROR)
    }

}
