/*
 * Sends the account deletion request with a reason code and handles the result on the main thread.
 * On success it navigates and then logs out. On failure it passes the error to SwitchingCallback
 * case 0, which may send the user to support. The subscription is registered with the presenter
 * through addTo.
 */
package app.presenter

import app.callbacks.AccountNavigator
import app.core.ApiClient
import app.core.CurrentUserManager
import app.core.mapApiErrors
import app.core.observeOnMain
import app.core.subscribeOnIo
import app.core.unwrapResponse
import app.lifecycle.addTo
import app.mvp.BasePresenter
import javax.inject.Inject

class DeleteAccountPresenter @Inject constructor(
    val view: AccountNavigator,
    private val apiManager: ApiClient,
    val currentUserManager: CurrentUserManager
) : BasePresenter<AccountNavigator>(), DeleteAccountView {

    override fun deleteAccount(reason: Int) {
        apiManager.endpoint.deleteAccount(reason)
            .unwrapResponse()
            .mapApiErrors()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                    {
                        // Navigation runs before logout, so the success page is shown while the
                        // session still exists.
                        view.navigateToDeleteReasons()
                        currentUserManager.logout()
                    }, {
                // Case 0 casts this presenter and the Throwable. Only a NetworkException with
                // error code "102001" reacts, by opening support; any other error gets no visible
                // handling here.
                SwitchingCallback(this, 0).invoke(it)
            }
            ).addTo(this)
    }
}
