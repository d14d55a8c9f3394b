package app.shared.ui.display.insets

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.support.AppHelper
import app.util.getStatusBarHeight

/**
 * Status-bar helpers of the legacy edit screens.
 */
object WindowInsetsHelper {

    /** Pads the view's top by the status bar's height, so it sits below the bar. */
    @JvmStatic
    fun applyStatusBarTopInsets(activity: FragmentActivity, view: View) {
        view.setPadding(view.paddingLeft, activity.getStatusBarHeight(), view.paddingRight, view.paddingBottom)
    }

    /** Shows a short message to the user; see [AppHelper.showToast] for keepPrevious. */
    @JvmStatic
    fun applyTopSnackBarKor(activity: FragmentActivity, message: String, keepPrevious: Boolean) {
        AppHelper.showToast(activity, message, keepPrevious)
    }
}
