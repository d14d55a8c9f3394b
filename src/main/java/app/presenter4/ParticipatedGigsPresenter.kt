package app.presenter4

import app.associate.ResponseMapper
import app.core.ApiClient
import app.core.MediaExtractorsFactory
import app.core.ResponseListOnlyMapper
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.pager.Paginator
import app.ralnovex.VenueActivityParticipatedView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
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
    ): Single<Page> =
        ("active".takeIf { active } ?: "inactive").let {
                participatedGigs ->
            apiManager.endpoint.getParticipatedGigs(page, pageSize, participatedGigs)
                .map(ResponseListOnlyMapper(0, ResponseMapper(10)))
        }.compose(MediaExtractorsFactory.applySchedulers<Page>())
            .composeWithDrmRetry()

    override fun setActive(active: Boolean) {
        this.active = active
        // Changing the filter refreshes the list so it reflects the new filter.
        refresh()
    }
}
