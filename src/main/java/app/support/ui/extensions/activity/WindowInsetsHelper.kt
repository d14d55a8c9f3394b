package app.support.ui.extensions.activity

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.getStatusBarHeight

/**
 * Fragment and status-bar helpers of the legacy activities.
 */
object WindowInsetsHelper {

    /** Puts the fragment into the container, as the activity's first screen. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, @IdRes containerViewId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment, fragment.javaClass.name)
            .commit()
    }

    /** Pads the view's top by the status bar's height, so it sits below the bar. */
    @JvmStatic
    fun applyWindowInsets(activity: FragmentActivity, view: View) {
        view.setPadding(view.paddingLeft, activity.getStatusBarHeight(), view.paddingRight, view.paddingBottom)
    }
}
