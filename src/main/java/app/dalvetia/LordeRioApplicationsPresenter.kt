/*
 * Shows applications filtered by a status and paged from the API, under a header row and above a
 * load-state row. The Paginator fetches pages for the current user and status, and onPageLoaded or
 * onPageError sets applications and pageStatus. updateView then renders both, and every state
 * change ends in a call to it. The LordeRioCreateView overrides drive loading more, a full reload
 * and a status switch. They also send delete, approve and block requests, and a successful delete
 * or approve removes that item and refreshes the count.
 */
package app.dalvetia

import app.blocklist.BlockedUserRepository
import app.blocklist.RepositoryResult
import app.callback.PagedLoader
import app.comment.interaction.InteractionAdapter as LordeRioApplicationAdapterItem
import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.pageTransformer
import app.core.retryShortTime
import app.core.withErrorHandling
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio.fans.LordeRioApplicationsView
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.launch

class LordeRioApplicationsPresenter @Inject constructor(
    val view: LordeRioApplicationsView,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager,
    private val blockListManager: BlockedUserRepository
) : BasePresenter<LordeRioApplicationsView>(), LordeRioCreateView {

    /**
     * Each change assigns a new list instead of mutating this one, so removeApplication works on a
     * copy.
     */
    var applications: List<LordeRioApplication> = emptyList()
    /**
     * Passed to the header; hideLoading clears it and refreshApplicationCount sets it.
     */
    var selectedId: Int? = null
    private var status = LordeRioApplicationStatus.CONFIRMING
    /**
     * Every updateView reads this. onAttach sets it before its first updateView, since reading it
     * unset throws.
     */
    private lateinit var pageStatus: LoadState

    private val paginator = Paginator(object : PagedLoader<LordeRioApplication> {
        override fun loadPage(
            paginator: Paginator<LordeRioApplication>,
            page: Int,
            pageSize: Int
        ): Single<List<LordeRioApplication>> {
            val id = currentUserManager.currentUser?.lordeRio?.id?.toString() ?: ""
            // The status is read on each request, so a page loaded after showApplicationStatus
            // uses the new filter.
            val statusName = status.name
            return apiManager.endpoint.getLordeRioApplication(id, page, pageSize, statusName)
                .map(ModelResponseExtractor())
                .applySchedulers()
                .compose(pageTransformer())
        }

        override fun onPageLoaded(
            paginator: Paginator<LordeRioApplication>,
            items: List<LordeRioApplication>,
            reset: Boolean
        ) {
            if (reset && items.isEmpty()) {
                applications = emptyList()
                pageStatus = LoadState.EMPTY
                updateView()
            } else {
                // A reset page replaces the list and a later page appends: 20 loaded plus a page
                // of 5 gives 25.
                applications = if (reset) items else (applications + items)
                pageStatus = LoadState.FETCHED
                updateView()
                // This is called after every non-empty load, whether it was a reset or not.
                view.disableLoadMore()
            }
        }

        override fun onPageError(paginator: Paginator<LordeRioApplication>, throwable: Throwable) {
            // In the ERROR state, updateView shows only the header and an error row, which hides
            // applications already loaded.
            pageStatus = LoadState.ERROR
            updateView()
        }
    })

    fun updateView() {
        val list = buildList<LordeRioApplicationAdapterItem.Item> {
            add(LordeRioApplicationAdapterItem.Item.Header(status, selectedId))
            when (pageStatus) {
                // The loaded rows stay visible, with a Loading row after them while more is
                // requested.
                LoadState.PREPAREING -> {
                    applications.forEach { app ->
                        add(LordeRioApplicationAdapterItem.Item.ApplicationItem(app))
                    }
                    add(LordeRioApplicationAdapterItem.Item.Loading)
                }
                LoadState.FETCHED -> applications.forEach { app ->
                    add(LordeRioApplicationAdapterItem.Item.ApplicationItem(app))
                }
                LoadState.ERROR -> add(LordeRioApplicationAdapterItem.Item.Error)
                LoadState.EMPTY -> add(LordeRioApplicationAdapterItem.Item.Empty)
                else -> add(LordeRioApplicationAdapterItem.Item.Loading)
            }
        }
        view.showApplications(list)
    }

    override fun onAttach() {
        // The header and a Loading row appear before any page arrives; then the count and first
        // page are requested.
        pageStatus = LoadState.PREPAREING
        updateView()
        refreshApplicationCount()
        paginator.load()
    }

    /* LordeRioCreateView */

    override fun showLoading() {
        // Another page is requested only while the paginator has not reached its end; otherwise
        // nothing changes.
        if (!paginator.endReached) {
            pageStatus = LoadState.PREPAREING
            updateView()
            paginator.load()
        }
    }

    override fun hideLoading() {
        // This is a full reload: it clears the list and selectedId, cancels and resets paging,
        // loads the first page and refetches the count.
        applications = emptyList()
        selectedId = null
        pageStatus = LoadState.PREPAREING
        updateView()
        paginator.cancel()
        paginator.reset()
        paginator.load()
        refreshApplicationCount()
    }

    override fun showInvitationLink(blockedUserId: String, userId: String?) {
        scope.launch {
            // The repository result is handled in a coroutine on the presenter scope; a failure
            // also prints the stack trace.
            when (val result = blockListManager.blockUser(blockedUserId, userId)) {
                is RepositoryResult.Success -> view.showSuccessMessage()
                is RepositoryResult.Failure -> {
                    view.showFailureMessage()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun showTitleError(applicationId: String) {
        // The dialog is shown before the delete request, and addTo(this) ties the subscription to
        // the presenter. On success the item is removed locally instead of being reloaded.
        view.showProgressDialog()
        apiManager.deleteLordeRioApplication(applicationId)
            .applySchedulers()
            .retryShortTime()
            .withErrorHandling()
            .subscribe(
                {
                    removeApplication(applicationId)
                    view.showRemoveSuccessMessage()
                },
                {
                    view.showFailureMessage()
                    it.printStackTrace()
                })
                .addTo(this)
    }

    override fun showDescriptionError(applicationId: String) {
        view.showProgressDialog()
        // This follows the same flow as showTitleError but sends an approve request instead of a
        // delete.
        apiManager.approveLordeRioApplication(applicationId)
            .applySchedulers()
            .retryShortTime()
            .withErrorHandling()
            .subscribe(
                {
                    removeApplication(applicationId)
                    view.showApproveSuccessMessage()
                },
                {
                    view.showFailureMessage()
                    it.printStackTrace()
                })
                .addTo(this)
    }

    fun removeApplication(app: String) {
        val list = applications.toMutableList()
        // Paginator.previousPage runs only if an item with that id was actually removed; an
        // unknown id still redraws and refetches the count.
        if (list.removeIf { it.id == app }) {
            Paginator.previousPage(paginator)
        }
        applications = list
        updateView()
        refreshApplicationCount()
    }

    override fun showApplicationStatus(status: LordeRioApplicationStatus) {
        // The status is stored before hideLoading so that the reload and the count request both
        // use it.
        this.status = status
        hideLoading()
    }

    /* Helpers */

    fun refreshApplicationCount() {
        // Fetches the count for the current status, stores the result in selectedId and redraws
        // the header.
        val id = currentUserManager.currentUser?.lordeRio?.id?.toString() ?: ""
        val statusName = status.name
        apiManager.endpoint.getApplicationCount(id, statusName)
            .map(NumberOfItemsExtractor())
            .applySchedulers()
            .retryShortTime()
            .withErrorHandling()
            .subscribe(Consumer { selectedId = it; updateView() }, Consumer { it.printStackTrace() })
            .addTo(this)
    }
}
