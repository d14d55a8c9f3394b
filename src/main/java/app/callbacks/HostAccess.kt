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
