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
import audition2.AuditionDetailView
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.AuditionWork
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import io.reactivex.Single
import javax.inject.Inject

class AuditionWorksPresenter @Inject constructor(
        val view: AuditionDetailView,
        private val apiManager: ApiManager,
        private val currentUserManager: SessionManager
) : BasePresenter<AuditionDetailView>(), AuditionWorksView {

    private var eventId: String = ""
    private var works: List<AuditionWorkContent> = listOf()

    private val worksPaginator = Paginator<AuditionWork>(object : PagedLoader<AuditionWork> {
        override fun loadPage(paginator: Paginator<AuditionWork>, page: Int, pageSize: Int): Single<List<AuditionWork>> {
            return MediaExtractorsFactory.applySchedulers(
                    apiManager
                            .endpoint
                            .getAuditionWorks(eventId, page, pageSize, currentUserManager.getCurrentUser()!!.id)
                            .map(ResponseListMapper())
            )
        }

        override fun onPageLoaded(paginator: Paginator<AuditionWork>, items: List<AuditionWork>, isRefresh: Boolean) {
            val worksContent = when (isRefresh) {
                true -> items.map { it.contentObject }
                false -> works.toMutableList().also { it.addAll(items.map { item -> item.contentObject }) }
            }

            view.showWorks(worksContent)
            works = worksContent
        }

        override fun onPageError(paginator: Paginator<AuditionWork>, e: Throwable?) {
            e?.printStackTrace()
        }
    })

    override fun loadEvent(eventId: String) {
        view.showLoading()

        this.eventId = eventId

        MediaExtractorsFactory.applySchedulers(
                apiManager
                        .endpoint
                        .getEvent(eventId)
                        .map(ResponseTypeMapFunction(ListResponseMapper<AuditionEvent>()))
        )
                .composeWithDrmRetry()
                .subscribe({
                    view.showEvent(it.first())
                    view.showContent()
                }, view::uncaughtError)
                .addTo(this)
    }

    override fun onAttach() {
        worksPaginator.load()
    }

}
