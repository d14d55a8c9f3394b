/*
 * Click handler for the login dialog's positive button: it either runs the caller's confirm
 * callback or opens LoginActivity with the login method attached.
 */
package app.support

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.lorvinix.lorvinix.view.activity.login.LoginActivity

class LoginDialogClickListener(
    private val onConfirm: (() -> Unit)?,
    private val activity: Activity,
    private val loginMethod: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // A given onConfirm replaces navigation entirely. Otherwise loginMethod goes into the
        // BUNDLE_KEY_LOGIN_METHOD extra. The which argument is ignored.
        if (onConfirm != null) {
            onConfirm.invoke()
        } else {
            activity.startActivity(
                Intent(
                    activity,
                    LoginActivity::class.java
                ).putExtra("BUNDLE_KEY_LOGIN_METHOD", loginMethod)
            )
        }
    }
}
