package app.timetable

import app.account.ui.BaseNavigationFragment

/**
 * Base of the festival timetable screens: a navigation fragment whose host activity is reached
 * through [requireBaseActivity] (from [BaseNavigationFragment]).
 */
abstract class BaseFragment : BaseNavigationFragment() {

    /** Screens that keep no state to restart only have their toolbar menu rebuilt on start. */
    override fun onFragmentStart() {
        baseActivity.invalidateOptionsMenu()
    }
}
