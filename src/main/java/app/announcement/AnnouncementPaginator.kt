/*
 * Fetches one page of announcements for a paginated presenter and returns only that page's items.
 * The constructor casts the given view to AnnouncementView, so any other BaseView throws
 * ClassCastException at construction. loadPage runs a single chain: the endpoint call, a
 * raw-to-domain page mapping, schedulers, composeWithDrmRetry, and finally unwrapping the page to
 * its results list.
 */
package app.announcement

import app.announcements.AnnouncementView
import app.base.BaseView
import app.core.ApiClient
import app.core.ResponseTypeMapFunction
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.PaginatedPresenter
import app.notification.ListResponseMapper
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Announcement
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Announcement
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import retrofit2.Response

class AnnouncementPaginator(view: BaseView) : PaginatedPresenter<AnnouncementView, Announcement>(view as AnnouncementView), AnnouncementPaginatorContract {

    /**
     * Must be assigned before the first loadPage call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependencies: ApiClient

    override fun loadPage(paginator: Paginator<Announcement>, currentPage: Int, limit: Int): Single<List<Announcement>> {
        // The mapper turns the entity page of _Announcement into a domain Page, and the last map
        // keeps only its results.
        return dependencies
                .endpoint
                .getAnnouncements(currentPage, limit)
                .map(ResponseTypeMapFunction<Response<_Page<_Announcement>>, Response<Page<Announcement>>>(1, ListResponseMapper(9)))
                .applySchedulers()
                .composeWithDrmRetry()
                .map { it.results }
    }
}
