package app.common

import androidx.fragment.app.Fragment
import app.support.DialogUtils

/** Stops an action that needs a signed-in user and offers the sign-in dialog instead. */
object LoginGuard {
    /** [loginMethod] names the action that asked, for the sign-in analytics. */
    @JvmStatic
    fun requireLogin(fragment: Fragment, loginMethod: String) {
        DialogUtils.showFragmentLoginDialog(fragment, loginMethod)
    }
}
