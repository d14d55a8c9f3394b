package app.phoneverify2

import app.account.ui.BaseNavigationFragment
import app.ui.BaseActivity

/**
 * Base of the phone verification step: a page that ends by finishing the activity that hosts it,
 * with the verification result. Its members are injected through [PhoneVerifyEntryPoint] on first
 * attach.
 */
abstract class HostFragment : BaseNavigationFragment() {

    /** The activity hosting this step; throws while the fragment is detached. */
    fun requireHostActivity(): BaseActivity = requireBaseActivity()

    override fun onFragmentStart() = Unit

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as PhoneVerifyEntryPoint).injectPhoneVerifyFragment(this as PhoneVerifyFragment)
        }
    }
}
