package app.presenter4

import app.associate.ResponseMapper
import app.core.ApiClient
import app.core.applySchedulers
import app.core.ResponseListOnlyMapper
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.VenueActivityParticipatedView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class ParticipatedGigsPresenter @Inject constructor(
    view: VenueActivityParticipatedView,
    private val apiManager: ApiClient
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

    override fun setActive(active: Boolean) {
        this.active = active
        // Changing the filter refreshes the list so it reflects the new filter.
        refresh()
    }
}
