package app.util

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import app.account.ui.BaseNavigationFragment

/**
 * Adds screens to an activity's container in the static form; see [addFragment].
 */
object FragmentContainer {

    @JvmStatic
    fun add(activity: FragmentActivity, @IdRes containerViewId: Int, fragment: BaseNavigationFragment) =
        activity.addFragment(containerViewId, fragment)
}
