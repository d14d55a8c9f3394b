/*
 * Presents one audition event together with a paged list of its works. loadEvent stores the event
 * id, shows the loading state and fetches the event with DRM retry, then shows either the event or
 * an error. The paginator is started in onAttach and requests pages of works for the stored id and
 * the current user, showing their content objects. refresh reruns both requests. The stored
 * eventId and the accumulated works list are the state these paths share.
 */
package audition

import app.callback.PagedLoader
import app.core.ApiManager
import app.core.MediaExtractorsFactory
import app.core.ResponseListMapper
import app.core.ResponseTypeMapFunction
import app.core.SessionManager
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.notification.ListResponseMapper
import app.pager.Paginator
import app.player.ResponseMapper3
import audition2.AuditionDetailView
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.AuditionWork
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._AuditionWork
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class AuditionWorksPresenter @Inject constructor(
        val view: AuditionDetailView,
        private val apiManager: ApiManager,
        private val currentUserManager: SessionManager
) : BasePresenter<AuditionDetailView>(), AuditionWorksView {

    /**
     * Set by loadEvent and read by every works page request, so loadEvent must run before the
     * paginator loads for the works to belong to the shown event.
     */
    private var eventId: String = ""
    private var works: List<AuditionWorkContent> = listOf()

    private val worksPaginator = Paginator<AuditionWork>(object : PagedLoader<AuditionWork> {
        // Requires a signed-in user: the !! on getCurrentUser throws when it returns null.
        override fun loadPage(paginator: Paginator<AuditionWork>, page: Int, pageSize: Int): Single<Page<AuditionWork>> {
            return MediaExtractorsFactory.applySchedulers(
                    apiManager
                            .endpoint
                            .getAuditionWorks(eventId, page, pageSize, currentUserManager.getCurrentUser()!!.id)
                            .map(ResponseListMapper<Response<_Page<_AuditionWork>>, Response<Page<AuditionWork>>>(0, ResponseMapper3(6)))
            )
        }

        override fun onPageLoaded(paginator: Paginator<AuditionWork>, items: List<AuditionWork>, isRefresh: Boolean) {
            // A refresh keeps only this page's content objects. A later page is appended to a
            // copy, so 10 shown plus 10 new gives 20.
            val worksContent = when (isRefresh) {
                true -> items.map { it.contentObject }
                false -> works.toMutableList().also { it.addAll(items.map { item -> item.contentObject }) }
            }

            view.showWorks(worksContent)
            works = worksContent
        }

        override fun onPageError(paginator: Paginator<AuditionWork>, e: Throwable?) {
            e?.printStackTrace()
            view.showError()
        }
    })

    override fun loadEvent(eventId: String) {
        view.showLoading()

        this.eventId = eventId

        // A result fills in the event and switches the view to content, while any failure left
        // after the DRM retry shows the error state. The subscription is registered with this
        // presenter through addTo.
        MediaExtractorsFactory.applySchedulers(
                apiManager
                        .endpoint
                        .getEvent(eventId)
                        .map(ResponseTypeMapFunction<Response<_AuditionEvent>, Response<AuditionEvent>>(0, ListResponseMapper(12)))
        )
                .composeWithDrmRetry()
                .subscribe({
                    view.showAudition(it)
                    view.showContent()
                }, { view.showError() })
                .addTo(this)
    }

    override fun onAttach() {
        worksPaginator.load()
    }

    /**
     * Loads the event again and its works from the first page, as after an error.
     */
    override fun refresh() {
        loadEvent(eventId)
        // Resetting first restarts paging instead of continuing from the last page loaded.
        worksPaginator.reset()
        worksPaginator.load()
    }

}
