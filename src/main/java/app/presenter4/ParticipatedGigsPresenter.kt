package app.presenter4

import app.associate.ResponseMapper
import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.ResponseListOnlyMapper
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.VenueActivityParticipatedView
import app.venue.event.VenueActivityUpdatedEvent
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ParticipatedGigsPresenter @Inject constructor(
    view: VenueActivityParticipatedView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
): PaginatedPresenter<VenueActivityParticipatedView, VenueActivity>(view),
    ParticipatedGigsContract {

    /**
     * Starts true, so loads before any setActive call request active gigs.
     */
    private var active: Boolean =
        true

    override fun loadPage(
        paginator: Paginator<VenueActivity>,
        page: Int,
        pageSize: Int
    ): Single<Page<VenueActivity>> =
        ("active".takeIf { active } ?: "inactive").let {
                participatedGigs ->
            apiManager.endpoint.getParticipatedGigs(page, pageSize, participatedGigs)
                .map<Response<Page<VenueActivity>>>(ResponseListOnlyMapper(0, ResponseMapper(10)))
        }.applySchedulers()
            .composeWithDrmRetry()

    /**
     * A change of the login state (a guest asked to sign in by the failed page signs in) loads the
     * list again for that session, as the gigs tab does; the state at attach loads nothing more.
     */
    override fun onAttach() {
        super.onAttach()
        currentUserManager.loggedInFlow.drop(1).onEach { refresh() }.launchIn(scope)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        job.cancelChildren()
        EventBus.getDefault().unregister(this)
    }

    /** A gig joined or left on its page: the list loads again, so a gig left is listed no more. */
    @Subscribe
    fun onVenueActivityUpdated(event: VenueActivityUpdatedEvent) = refresh()

    override fun setActive(active: Boolean) {
        this.active = active
        // Changing the filter refreshes the list so it reflects the new filter.
        refresh()
    }
}
