package app.util

import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.account.ui.BaseNavigationFragment
import app.ui.BaseActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * The fragment is added on top of the current one. Nothing happens if the topmost fragment already
 * has the same class name, so the same screen is not stacked twice.
 */
inline fun FragmentActivity.addFragment(
    @IdRes containerViewId: Int,
    fragment: BaseNavigationFragment
) {
    val currentFragment = supportFragmentManager.fragments.lastOrNull()
    if (currentFragment == null ||
        currentFragment !is BaseNavigationFragment ||
        currentFragment.className != fragment.className) {
        return supportFragmentManager.commit {
            // Animation resource ids
            setCustomAnimations(
                R.anim.navigation_open_enter,
                R.anim.navigation_open_exit,
                R.anim.navigation_close_enter,
                R.anim.navigation_close_exit
            )

            // The tag and the back-stack name are the same, so the entry can be found or popped by
            // that name.
            add(containerViewId, fragment, fragment.className)
            addToBackStack(fragment.className)
            if (currentFragment != null) {
                // The previous fragment is hidden, not removed, so it keeps its state and is shown
                // again when this entry is popped.
                hide(currentFragment)
            }
        }
    }
}

fun FragmentActivity.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen is missing; the height then stays 0.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun BaseActivity.startHomeActivity() {
    val intent = Intent(this, HomeActivity::class.java)
    // CLEAR_TASK works only together with NEW_TASK. Home becomes the only activity in the task.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    // Animation resource ids
    overridePendingTransition(R.anim.home_enter, R.anim.home_exit)
}

/**
 * This is not added to the back stack, and it is tagged with javaClass.name instead of
 * getClassName().
 */
fun FragmentActivity.replaceFragment(@IdRes contentId: Int, fragment: BaseNavigationFragment) {
    supportFragmentManager.commit {
        replace(contentId, fragment, fragment.javaClass.name)
    }
}

fun FragmentActivity.applyStatusBarPadding(view: View) {
    // The left, right and bottom padding are overwritten with 0.
    view.setPadding(0, getStatusBarHeight(), 0, 0)
}

/** The same padding, called with the activity as its first argument. */
@JvmName("applyStatusBarPaddingTo")
fun applyStatusBarPadding(activity: FragmentActivity, view: View) = activity.applyStatusBarPadding(view)

/** The same adding of a fragment on top, called with the activity as its first argument. */
@JvmName("addFragmentTo")
fun addFragment(activity: FragmentActivity, @IdRes containerViewId: Int, fragment: BaseNavigationFragment) =
    activity.addFragment(containerViewId, fragment)

/**
 * Adds [fragment] on top in the host activity's main container, as a screen of its own; the home
 * screen has none, so there it goes on top of the tab's navigation stack that this screen is in.
 */
fun BaseNavigationFragment.addFragment(fragment: BaseNavigationFragment) =
    if (baseActivity.findViewById<View>(com.lorvinix.lorvinix.R.id.main_container) != null) {
        baseActivity.addFragment(com.lorvinix.lorvinix.R.id.main_container, fragment)
    } else {
        addChildFragment(fragment)
    }

/**
 * The same, from or for a screen outside the navigation bases (a plain or dialog fragment): added
 * on top in the main container under its class name, on the back stack, the current one hidden.
 */
fun Fragment.addFragment(fragment: Fragment) {
    val fragmentManager = requireActivity().supportFragmentManager
    val currentFragment = fragmentManager.fragments.lastOrNull()
    fragmentManager.commit {
        add(com.lorvinix.lorvinix.R.id.main_container, fragment, fragment.javaClass.name)
        addToBackStack(fragment.javaClass.name)
        if (currentFragment != null) hide(currentFragment)
    }
}

/** The same replacement, called with the activity as its first argument. */
@JvmName("replaceFragmentIn")
fun replaceFragment(activity: FragmentActivity, @IdRes contentId: Int, fragment: BaseNavigationFragment) =
    activity.replaceFragment(contentId, fragment)

/** The same height, asked with the activity as the argument. */
@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(activity: FragmentActivity): Int = activity.getStatusBarHeight()
