/*
 * Drives a LoadingView from the session's login flow. Once attached, each emission re-checks login
 * and accredited-or-staff status and sets the view's empty, retry, refreshing, progress and
 * post-feed states; a refresh only shows the empty state. Collection runs in the presenter's
 * scope.
 */
package app.presenter2

import app.account.ui.LoadingView
import app.core.SessionManager
import app.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserStatePresenter @Inject constructor(
    val view: LoadingView,
    val currentUserManager: SessionManager
) : BasePresenter<LoadingView>(), RefreshListener {

    override fun onAttach() {
        currentUserManager.loggedInFlow.onEach {
            with(currentUserManager) {
                // The emitted value is not read; both checks query the session afresh, and each
                // sets its own part of the view.
                if (isLoggedIn()) {
                    view.hideEmpty()
                    view.setRefreshing(true)
                } else {
                    view.showRetry()
                    view.setRefreshing(false)
                }

                if (isAccreditedOrStaff()) {
                    view.showPostFeedSession()
                    view.hideRetry()
                } else {
                    view.hideProgressBar()
                }
            }
        }.launchIn(scope)
    }

    override fun onRefresh() {
        view.showEmpty()
    }
}
