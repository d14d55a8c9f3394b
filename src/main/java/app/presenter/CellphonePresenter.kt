/*
 * Supplies the signed-in user's full phone number to a DeleteAccountInputListener view,
 * recomputing it on each emission of the session's user flow once onAttach starts collecting it in
 * the presenter's scope.
 */
package app.presenter

import app.callbacks.DeleteAccountInputListener
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CellphonePresenter @Inject constructor(
    private val view: DeleteAccountInputListener,
    private val currentUserManager: SessionManager,
    apiManager: ApiClient
) : BasePresenter<DeleteAccountInputListener>(), SimpleRefreshContract {

    override fun refresh() {
        // Sends nothing when the calling code is null or the cellphone is null or empty; code 44
        // with cellphone 7700900 gives "+447700900".
        if (currentUserManager.getCurrentUser()?.profile?.countryCallingCode != null && !currentUserManager.getCurrentUser()?.profile?.cellphone.isNullOrEmpty()) {
            val countryCallingCode = "+" + currentUserManager.getCurrentUser()?.profile?.countryCallingCode + currentUserManager.getCurrentUser()?.profile?.cellphone
            view.onInputSubmitted(countryCallingCode)
        }
    }

    override fun onAttach() {
        currentUserManager.userFlow
            .onEach {
                refresh()
            }
            .launchIn(scope)
    }
}
