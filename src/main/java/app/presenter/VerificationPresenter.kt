package app.presenter

import app.callbacks.VerifyAccountView
import app.core.SessionManager
import app.mvp.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerificationPresenter @Inject constructor(val view: VerifyAccountView, val currentUserManager: SessionManager) : BasePresenter<VerifyAccountView>(), VerificationContract {
    public override fun updateVerificationStatus() { currentUserManager.getCurrentUser()?.let {
        // A missing profile or user is treated as unverified.
        // The mail row shows whether there is an address, the phone row whether the number is verified.
        view.setMailVerified(!it.email.isNullOrEmpty())
        view.setWechatVerified(it.profile?.let { p -> p.cellPhoneVerified && !p.cellphone.isNullOrEmpty() } ?: false)
        view.setPhoneVerified(it.profile?.profileIsCompleted == true)
    } }
    /**
     * A null or empty cellphone shows the mail verify dialog. Otherwise phone binding opens.
     */
    override fun updatePhoneButton() { if (currentUserManager.getCurrentUser()?.profile?.cellphone.isNullOrEmpty()) view.showMailVerifyDialog() else view.openPhoneBinding() }
    /**
     * Status is recomputed on every user emission until scope is cancelled.
     */
    override fun onAttach() { currentUserManager.userFlow.onEach { updateVerificationStatus() }.launchIn(scope) }
    /** The profile row opens the profile editor. */
    override fun onWechatClick() { view.showPhoneVerifyDialog() }
    override fun showEmailState() {
        // Either a set email or a pending unverified email opens mail binding. A null user counts
        // as having neither.
        if (!currentUserManager.getCurrentUser()?.email.isNullOrEmpty() || !currentUserManager.getCurrentUser()?.profile?.unverifiedEmail.isNullOrEmpty()) view.openMailBinding() else view.showPhoneVerifyDialog()
    }
}
