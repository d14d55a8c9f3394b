/*
 * Drives the account settings screen from the current user held by CurrentUserManager. On attach
 * it watches the user flow and pushes three bound flags to the view on every change. The email and
 * phone actions choose between opening a binding screen and showing a dialog, depending on whether
 * those details exist. The helpers read the email and format the phone number from the current
 * user on each call, so nothing is cached between calls.
 */
package app.presenter

import app.callbacks.AccountAdvancedSettingView
import app.core.CurrentUserManager
import app.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountSettingsPresenter @Inject constructor(
    val view: AccountAdvancedSettingView,
    private val currentUserManager: CurrentUserManager
) : BasePresenter<AccountAdvancedSettingView>(), AccountSettingsView {

    override fun onAttach() {
        // Collection runs in the presenter's scope. The emitted user is ignored, because
        // refreshVerificationStatus reads currentUser again on each emission.
        currentUserManager.currentUserAsFlow
            .onEach {
                refreshVerificationStatus()
            }
            .launchIn(scope)
    }

    override fun onEmailClicked() {
        // The binding screen opens only when both the email and the unverified email are null or
        // empty. A pending unverified email counts as present and leads to the dialog instead.
        if (getEmail().isNullOrEmpty() && currentUserManager.currentUser?.profile?.unverifiedEmail.isNullOrEmpty()) {
            view.openMailBinding()
        } else {
            view.showAccountDialog()
        }
    }

    override fun updateCellphoneAction() {
        // An empty result means either the calling code or the number is missing, so a partial
        // phone is treated as no phone.
        if (getFullCellphone().isEmpty()) {
            view.openPhoneBinding()
        } else {
            view.showUnbindDialog()
        }
    }

    override fun refreshVerificationStatus() {
        // This is false when there is no user or profile, or when accountValidated is null or
        // false.
        view.setFacebookBound(
            currentUserManager.currentUser?.let { user ->
                user.profile?.accountValidated == true
            } ?: false
        )

        view.setGoogleBound(!getEmail().isNullOrEmpty())

        view.setLineBound(
            currentUserManager.currentUser?.profile?.let {
                // Both conditions must hold: a profile with cellPhoneVerified true but an empty
                // cellphone still yields false.
                it.cellPhoneVerified && getFullCellphone().isNotEmpty()
            } ?: false
        )
    }

    // region Helpers

    override fun getEmail(): String? {
        return currentUserManager.currentUser?.email
    }

    override fun getFullCellphone(): String {
        return currentUserManager.currentUser?.profile?.let {
            // For example, calling code 44 with cellphone "7700900123" gives "+447700900123". A
            // null code or an empty number gives "".
            if (it.countryCallingCode != null && !it.cellphone.isNullOrEmpty()) {
                "+" + currentUserManager.currentUser?.profile?.countryCallingCode +
                        currentUserManager.currentUser?.profile?.cellphone
            } else {
                ""
            }
        } ?: ""
    }

    // endregion
}
