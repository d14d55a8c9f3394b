package app.util

import app.account.ui.BaseNavigationFragment

/**
 * Pushes a screen on top of another one, in the static form; see [addChildFragment].
 */
object FragmentNavigator {

    @JvmStatic
    fun push(from: BaseNavigationFragment, fragment: BaseNavigationFragment) = from.addChildFragment(fragment)
}
