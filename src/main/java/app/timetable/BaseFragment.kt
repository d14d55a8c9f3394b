package app.timetable

import app.account.ui.BaseNavigationFragment
import app.ui.BaseActivity

/**
 * Base of the festival timetable screens: a navigation fragment whose host activity is reached
 * through [requireBaseActivity].
 */
abstract class BaseFragment : BaseNavigationFragment() {

    /** The host activity; throws IllegalStateException before the fragment is attached. */
    fun requireBaseActivity(): BaseActivity {
        check(isAdded) { "Fragment $this not attached to an activity." }
        return baseActivity
    }

    /** Screens that keep no state to restart only have their toolbar menu rebuilt on start. */
    override fun onFragmentStart() {
        baseActivity.invalidateOptionsMenu()
    }
}
