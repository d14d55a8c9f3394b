/*
 * Loads the signed-in user's username into the view and submits a new one through SessionManager.
 * updateUsername sends a request only for a non-empty name that differs from the current one after
 * trimming. It shows loading until the call succeeds or fails.
 */
package app.player.service

import android.text.TextUtils
import app.callbacks.ProfileView
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import javax.inject.Inject

class UsernameEditPresenter @Inject constructor(
    val view: ProfileView,
    private val currentUserManager: SessionManager,
) : BasePresenter<ProfileView>(),
    UsernameEditContract {
    override fun loadUsername() {
        // With no signed-in user, nothing is shown.
        val user = currentUserManager.currentUser ?: return

        user.username?.let {
            view.showErrorMessage(it)
            view.showSuccessMessage(it)
        }

        if (user.profile?.hadEditUsername == true) {
            view.showEmptyState()
        } else {
            view.hideLoading()
        }
    }

    override fun updateUsername(newName: String) {
        // Example: a current " bob " and a new "bob" are equal once trimmed, so no request is
        // made; a whitespace-only name still passes the empty check.
        if (!TextUtils.isEmpty(newName) &&
            currentUserManager.currentUser?.username?.trim() != newName.trim()
        ) {
            currentUserManager
                .updateUsername(newName)
                .doOnSubscribe { view.showLoading() } // show loading view
                .subscribe(
                    {
                        view.hideLoading()
                        view.showUsernameEditSuccessMsg()
                    },
                    {
                        view.hideLoading()
                        view.showUsernameEditErrorMsg()
                    }
                )
                .addTo(this)
        }
    }
}
