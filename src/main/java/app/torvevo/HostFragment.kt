package app.torvevo

import app.account.ui.BaseNavigationFragment
import app.ui.BaseActivity

/**
 * Base of the phone verify screens: a navigation fragment that reaches its host activity, backs
 * out of a screen opened without its arguments, and hands the empty state's action to the screen.
 */
abstract class HostFragment : BaseNavigationFragment() {

    /** The host activity; throws IllegalStateException before the fragment is attached. */
    fun hostActivity(): BaseActivity {
        check(isAdded) { "Fragment $this not attached to an activity." }
        return baseActivity
    }

    /** Leaves a screen that cannot be shown, as the back button would. */
    fun onBackPressedFallback() {
        // Popped later, since this may run while the fragment manager is adding this screen.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /** Called when the action of the empty state is pressed. */
    abstract fun onEmptyAction()

    /** Verify screens restart nothing; their toolbar menu is rebuilt on start. */
    override fun onFragmentStart() {
        activity?.invalidateOptionsMenu()
    }
}
