/*
 * Shows the current user and user metadata on a ManageView. onAttach refreshes and shows the
 * session user, starts the metadata request, then shows the user again on each userFlow emission
 * within scope. refresh repeats the request and the session refresh.
 */
package app.userinfo

import app.core.ApiClient
import app.core.SessionManager
import app.core.composeRequest
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.ManageView
import app.support.LoadState
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserInfoPresenter @Inject constructor(
    val view: ManageView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<ManageView>(), UserInfoContract {

    fun loadUser() {
        view.showStats(LoadState.PREPAREING)

        apiManager
            .fetchUserMeta()
            .composeSingle()
            .composeWithDrmRetry()
            .composeRequest()
            .subscribe(
                { response -> response.body()?.let { app.presenter2.DispatchingCallback(this, 11)(it) } },
                {
                    // An error marks the stats FINISHED. A successful non-null body goes to the
                    // dispatching callback, and a null body is ignored.
                    view.showStats(LoadState.FINISHED)
                }
            ).addTo(this)
    }

    override fun refresh() {
        loadUser()
        currentUserManager.refreshCurrentUser()
    }

    override fun onAttach() {
        with(currentUserManager) {
            refreshCurrentUser()
            // Throws if currentUser is still null at this point.
            view.showUserInfo(currentUser!!)
        }

        loadUser()

        currentUserManager.userFlow
            .onEach {
                view.showUserInfo(currentUserManager.currentUser!!)
            }
            .launchIn(scope)
    }
}
