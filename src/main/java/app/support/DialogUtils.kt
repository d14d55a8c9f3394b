/*
 * Builds AlertDialogs for a delete confirmation, a login prompt and a message-send prompt as
 * extension functions, and the DialogUtils object re-exposes them as static methods for Java
 * callers. Button clicks are handed to listener classes that receive a callback or host, plus an
 * integer argument. The login variants are not cancelable, so the user must press a button to
 * close them. Each function creates and shows its dialog at once, so it needs the main thread and
 * a live activity or an attached fragment.
 */
package app.support

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.common.callback.DialogActionListener
import app.timetable.DialogActionClickListener
import app.ui.BaseActivity
import app.ui.listeners.ActionDialogListener
import app.ui.listeners.TaggedDialogListener
import app.ralnovex.DialogCallbackListener
import com.lorvinix.lorvinix.R

/**
 * Uses the delete-shows title, message and OK text, with the shared cancel label. Both buttons
 * report to the same ConfirmCallback through different listener classes: argument 6 for positive
 * and 4 for negative.
 */
fun BaseActivity.showConfirmDialog(listener: ConfirmCallback) {
    AlertDialog.Builder(this)
            .setTitle(getString(R.string.delete_shows_dialog_title))
            .setMessage(getString(R.string.delete_shows_dialog_message))
            .setPositiveButton(R.string.delete_shows_dialog_ok_btn, TaggedDialogListener(listener, 6))
            .setNegativeButton(R.string.screenshot_share_native_bottom_sheet_cancel_button_text, ActionDialogListener(listener, 4))
            .show()
}

/**
 * Both callbacks are optional. LoginDialogClickListener runs onConfirm when it is given and
 * otherwise opens the login screen with loginMethod. A null onCancel is replaced by an empty
 * lambda, so the cancel listener always has something to call.
 */
fun Activity.showLoginDialog(loginMethod: String,
                             onConfirm: (() -> Unit)? = null,
                             onCancel: (() -> Unit)? = null) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(R.string.login_required_title)
        .setMessage(R.string.login_required_content)
        .setCancelable(false)
        .setPositiveButton(R.string.login_required_login_text,
            LoginDialogClickListener(onConfirm, this, loginMethod))
        .setNegativeButton(R.string.screenshot_share_native_bottom_sheet_cancel_button_text,
            DialogCallbackListener(onCancel ?: {}, 3))
    .create()
    dialog.show()
}

/**
 * Needs the fragment attached, since requireContext throws otherwise. Login goes through
 * DialogActionListener with the fragment and loginMethod. The cancel button has no listener, so
 * pressing it only dismisses the dialog.
 */
fun Fragment.showFragmentLoginDialog(loginMethod: String) {
    val dialog = AlertDialog.Builder(requireContext())
        .setTitle(R.string.login_required_title)
        .setMessage(R.string.login_required_content)
        .setCancelable(false)
        .setPositiveButton(
            R.string.login_required_login_text, DialogActionListener(this, loginMethod, 2)
        )
        .setNegativeButton(
            R.string.screenshot_share_native_bottom_sheet_cancel_button_text, null
        )
    .create()
    dialog.show()
}

/**
 * The only dialog here built with the AlertDialogTheme style. The go button hands off to
 * DialogActionClickListener, and cancel just dismisses.
 */
fun Activity.showAlertDialog()
{
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.message_menu_send_message_title))
            .setMessage(getString(R.string.message_picture_attachment_unavailable_title))
            .setPositiveButton(getString(R.string.message_menu_send_message_go_button), DialogActionClickListener(this, 2))
            .setNegativeButton(getString(R.string.screenshot_share_native_bottom_sheet_cancel_button_text), null)
            .create()
            .show()
}

/**
 * The dialogs above for callers written in the static form.
 */
object DialogUtils {

    /** The dialog shown when the server answers error 101001 (attachment unavailable). */
    @JvmStatic
    fun show(activity: Activity) = activity.showAlertDialog()

    /**
     * Same dialog as show; both names delegate to the same extension.
     */
    @JvmStatic
    fun showAlertDialog(activity: Activity) = activity.showAlertDialog()

    @JvmStatic
    fun showConfirmDialog(activity: BaseActivity, callback: ConfirmCallback) = activity.showConfirmDialog(callback)

    /**
     * JvmOverloads generates Java overloads that drop the trailing optional callbacks, so Java can
     * pass just an activity and a login method.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoginDialog(
        activity: Activity,
        loginMethod: String,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) = activity.showLoginDialog(loginMethod, onConfirm, onCancel)

    /** The login dialog for a fragment's screen. */
    @JvmStatic
    fun showLoginDialog(fragment: Fragment, loginMethod: String) = fragment.showFragmentLoginDialog(loginMethod)

    /**
     * The login dialog that reports the choice: listener gets true for login and false for
     * cancel; dismissListener runs whenever the dialog goes away.
     */
    @JvmStatic
    fun showLoginDialog(
        activity: Activity,
        loginMethod: String,
        listener: (Boolean) -> Unit,
        dismissListener: () -> Unit
    ) {
        // This variant never opens the login screen itself; both buttons only report to listener.
        // Because the dialog is not cancelable, dismissListener runs after listener once either
        // button is pressed.
        AlertDialog.Builder(activity)
            .setTitle(R.string.login_required_title)
            .setMessage(R.string.login_required_content)
            .setCancelable(false)
            .setPositiveButton(R.string.login_required_login_text) { _: DialogInterface, _: Int -> listener(true) }
            .setNegativeButton(R.string.screenshot_share_native_bottom_sheet_cancel_button_text) { _: DialogInterface, _: Int -> listener(false) }
            .setOnDismissListener { dismissListener() }
            .create()
            .show()
    }

    /**
     * Same dialog as the fragment overload of showLoginDialog, exposed under the extension's name.
     */
    @JvmStatic
    fun showFragmentLoginDialog(fragment: Fragment, loginMethod: String) = fragment.showFragmentLoginDialog(loginMethod)
}
