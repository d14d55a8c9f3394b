/*
 * Keeps the current user's invitation links as an immutable list and shows them page by page.
 * Pages come from the paginator's loader, and onPageLoaded appends each page to the list. Local
 * adds and edits build a new list, push it to the view and then store it. reload clears that list
 * before paging restarts. refresh and onAttach only request another load.
 */
package app.dalvetia

import app.callback.PagedLoader
import app.core.ApiClient
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio.fans.InvitationLinkListView
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import io.reactivex.Single
import javax.inject.Inject

class InvitationLinkListPresenter @Inject constructor(
    val view: InvitationLinkListView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager
) : BasePresenter<InvitationLinkListView>(), InvitationLinkListContract {
    /**
     * The paginator owns paging; this loader fetches pages and reports results back through the
     * callbacks below.
     */
    private val paginator = Paginator(object : PagedLoader<InvitationLinks> {
        override fun loadPage(paginator:
            Paginator<InvitationLinks>,
            page: Int, pageSize: Int
        ) : Single<List<InvitationLinks>> {
            // If there is no current user or lordeRio id, the elvis operator supplies an empty id
            // instead.
            val lordeRioId = currentUserManager.getCurrentUser()?.lordeRio?.id?.toString() ?: ""

            return apiManager.endpoint.getLordeRioInvitationLinks(lordeRioId, page, pageSize)
                .map { it.body()?.results.orEmpty().map { link -> InvitationLinks(link) } }
                .compose(MediaExtractorsFactory.applySchedulers())
                .compose(MediaExtractorFactory.composeSingle())
        }

        override fun onPageLoaded(paginator:
             Paginator<InvitationLinks>, result: List<InvitationLinks>,
              isFirstPage: Boolean
        ) {
            // The empty state is shown only for an empty first page; an empty later page keeps the
            // content already shown.
            if (isFirstPage && result.isEmpty()) {
                view.getDataListView().showEmpty()
            } else {
                view.getDataListView().showContent()
                // Pages are appended. For example, 20 links already held plus a page of 20 shows
                // all 40.
                val newList = links + result
                view.showInvitationLinks(newList)
                view.getDataListView().showContent()
                links = newList
            }
        }

        override fun onPageError(paginator:
             Paginator<InvitationLinks>, error: Throwable
        ) {
            view.getDataListView().showError()
        }
    })

    /**
     * Holds every link shown so far. Each change replaces the list instead of mutating it.
     */
    private var links: List<InvitationLinks> = listOf()

    override fun addInvitationLink(link: InvitationLinks) {
        val newList = links.toMutableList()
        // New links go to the top of the list.
        newList.add(0, link)

        view.showInvitationLinks(newList)
        view.getDataListView().showContent()
        links = newList
    }

    override fun updateInvitationLink(data: InvitationLinks) {
        val index = links.indexOfFirst { it.id == data.id }

        // An id that is not in the list gives index -1, and then the list and the view stay
        // unchanged.
        if (index < 0 || index > links.lastIndex) {
            return
        }

        val newList = links.toMutableList()
        newList[index] = data

        view.showInvitationLinks(newList)
        view.getDataListView().showContent()
        links = newList
    }

    /**
     * Cancel and reset the paginator, then clear the links, so the next first page replaces the
     * old list instead of being appended to it.
     */
    override fun reload() {
        view.getDataListView().showLoading()
        paginator.cancel()
        paginator.reset()
        links = listOf()
        paginator.load()
    }

    /**
     * Nothing is cleared here, so whatever this load returns is appended to the links already
     * held.
     */
    override fun refresh() {
        paginator.load()
    }

    override fun onAttach() {
        view.getDataListView().showLoading()
        paginator.load()
    }
}
