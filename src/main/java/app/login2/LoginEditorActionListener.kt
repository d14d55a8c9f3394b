/*
 * Submits the login form from the keyboard when the Done action or an Enter key arrives. It reads
 * the account and password fields from the activity's binding and calls the presenter's login2
 * only when both are non-empty. It always returns false, so the action is reported as not handled.
 */
package app.login2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorvinix.lorvinix.view.activity.login.LoginActivity

class LoginEditorActionListener(val loginActivity: LoginActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Soft keyboard actions arrive without a key event
        if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // If either field is empty, the listener does nothing and shows no error.
            if (loginActivity.binding.appBarBinding.passwordInput.text.toString().isNotEmpty() && loginActivity.binding.appBarBinding.accountInput.text.toString().isNotEmpty()) {
                loginActivity.presenter.login2(
                    username = loginActivity.binding.appBarBinding.accountInput.text.toString(),
                    password = loginActivity.binding.appBarBinding.passwordInput.text.toString()
                )
            }
        }
        return false
    }
}
