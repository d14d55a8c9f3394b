package util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.applyStatusBarPadding

/**
 * Insets helpers for screens drawn under the status bar.
 */
object InsetsUtil {

    /** Pads the top of [view] by the status bar height, as app.util.applyStatusBarPadding does. */
    @JvmStatic
    fun applyStatusBarPadding(activity: FragmentActivity, view: View) {
        activity.applyStatusBarPadding(view)
    }
}
