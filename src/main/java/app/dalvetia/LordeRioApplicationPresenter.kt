package app.dalvetia

import app.blocklist.BlockedUserRepository
import app.blocklist.RepositoryResult
import app.core.ApiManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.fans.LordeRioApplicationView
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import javax.inject.Inject
import kotlinx.coroutines.launch

class LordeRioApplicationPresenter @Inject constructor(
    val view: LordeRioApplicationView,
    private val apiManager: ApiManager,
    currentUserManager: SessionManager,
    private val blockListManager: BlockedUserRepository,
) : BasePresenter<LordeRioApplicationView>(), LordeRioApplicationContract {
    /**
     * Set only when loadApplicationDetail succeeds. rejectApplication reads it, so calling that
     * before a detail has loaded throws UninitializedPropertyAccessException.
     */
    lateinit var application: LordeRioApplication

    override fun isBlocked(id: String): Boolean {
        return blockListManager.isBlocked(id)
    }

    /**
     * Loads the details of an application.
     * @param applicationId The ID of the application
     */
    override fun loadApplicationDetail(applicationId: String) {
        // A failure here is only printed. The view gets no error callback and nothing is rendered.
        apiManager.getLordeRioApplicationDetail(applicationId)
            .applySchedulers()
            .composeWithDrmRetry()
            .subscribe(
                {
                    // Stored before rendering so that later calls can reach the application's
                    // user.
                    application = it
                    view.showApplication(it)
                },
                { it.printStackTrace() }
            )
            .addTo(this)
    }

    /**
     * Accepts an application.
     * @param applicationId The ID of the application to accept
     */
    override fun approveApplication(applicationId: String) {
        apiManager.approveLordeRioApplication(applicationId)
            .applySchedulers()
            .composeWithDrmRetry()
            .compose()
            .subscribe(
                // The list under the page is told to reload, and drops the reviewed application.
                { view.showRetry(); view.hideProgress() },
                { view.showRemoveError(); it.printStackTrace() }
            )
            .addTo(this)
    }

    /**
     * Rejects an application.
     * @param applicationId The ID of the application to reject
     */
    override fun rejectApplication(applicationId: String, block: Boolean) {
        apiManager.deleteLordeRioApplication(applicationId)
            .applySchedulers()
            .composeWithDrmRetry()
            .compose()
            .subscribe(
                {
                    view.showRetry()
                    view.hideProgress()
                    // Runs only after the server call succeeds. It uses the application stored by
                    // the last successful load, not the applicationId argument, so the two can
                    // differ. With block set the owner is blocked instead of unblocked.
                    scope.launch {
                        if (block) blockListManager.setBlockedState(application.user.id, true)
                        else unblockApplicationOwner(application)
                    }
                },
                { view.showRemoveError() }
            )
            .addTo(this)
    }

    /**
     * Updates the block state of a user.
     * @param userId The ID of the user
     */
    override fun setUserBlocked(userId: String, block: Boolean) {
        scope.launch {
            when (val result = blockListManager.updateBlockState(userId, false)) {
                is RepositoryResult.Failure -> {
                    view.showBlockError()
                    result.error.printStackTrace()
                }
                is RepositoryResult.Success -> view.showRetry()
            }
        }
    }

    /**
     * Loads the block status of a user.
     * @param userId The ID of the user to check
     */
    override fun loadBlockStatus(userId: String) {
        // Only the outcome reaches the view. Failure shows a load error, success shows load
        // success, and the fetched value is not passed on.
        scope.launch {
            when (val result = blockListManager.fetchBlockedUser(userId)) {
                is RepositoryResult.Failure -> {
                    view.showLoadError()
                    result.error.printStackTrace()
                }
                is RepositoryResult.Success -> view.showRetry()
            }
        }
    }

    /**
     * This is a suspend function, so it must be called from a coroutine such as scope.launch. It
     * acts on the owning user's id, not the application id.
     */
    private suspend fun unblockApplicationOwner(application: LordeRioApplication) {
        blockListManager.unblockUser(application.user.id)
    }

    /**
     * Removes a user from a block list.
     * @param blockListId The ID of the block list
     * @param blockUserId The ID of the blocked user
     */
    override fun removeFromBlockList(blockListId: String, blockUserId: String) {
        scope.launch {
            when (val result = blockListManager.blockUser(blockListId, blockUserId)) {
                is RepositoryResult.Failure -> {
                    view.showLoadError()
                    result.error.printStackTrace()
                }
                is RepositoryResult.Success -> view.showRetry()
            }
        }
    }
}
