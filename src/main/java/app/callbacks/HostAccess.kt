package app.callbacks

import android.content.Context
import app.account.ui.BaseNavigationFragment
import app.ui.BaseActivity

/**
 * How the account screens of this package reach their host activity, as the phone verify screens
 * do through HostFragment.hostActivity().
 */

/** The host activity; throws IllegalStateException before the fragment is attached. */
fun BaseNavigationFragment.hostActivity(): BaseActivity {
    check(isAdded) { "Fragment $this not attached to an activity." }
    return baseActivity
}

/** The host activity as the Context for layout managers and intents. */
fun BaseNavigationFragment.hostContext(): Context = hostActivity()

/** Steps back one screen: the top entry of the host's screen stack is popped. */
fun BaseNavigationFragment.screenBack() {
    hostActivity().supportFragmentManager.popBackStack()
}

/**
 * Goes (back) to the settings page [page]: the screens stacked above it are popped. Screens are
 * stacked under their class names (see addFragment), so the page is found by its class.
 */
fun BaseNavigationFragment.screenForward(page: SettingPageIndex) {
    val pageName = when (page) {
        SettingPageIndex.ACCOUNT -> AccountAdvancedSettingFragment::class.java.name
    }
    hostActivity().supportFragmentManager.popBackStack(pageName, 0)
}
