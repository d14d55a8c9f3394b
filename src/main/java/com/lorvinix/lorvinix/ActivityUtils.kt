package com.lorvinix.lorvinix

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.getStatusBarHeight

/**
 * Layout helpers of the legacy activities.
 */
object ActivityUtils {

    /** Pads the toolbar's top by the status bar's height, so it sits below the bar. */
    @JvmStatic
    fun applyToolbarInsets(activity: FragmentActivity, toolbarLayout: View) {
        toolbarLayout.setPadding(
            toolbarLayout.paddingLeft,
            activity.getStatusBarHeight(),
            toolbarLayout.paddingRight,
            toolbarLayout.paddingBottom
        )
    }
}
