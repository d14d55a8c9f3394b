package app.lorderio.merch

import app.account.ui.BaseNavigationFragment

/**
 * Base of the profile tabs that load their content from the profile they sit in (insights):
 * a tab is tracked under [screenName] unless it names its screen itself.
 */
abstract class BaseProfileFragment : BaseNavigationFragment() {

    /** The tracked name of this tab; by default the fragment's class name. */
    open fun screenName(): String = className

    override fun getScreenName(): String = screenName()

    override fun onFragmentStart() = Unit

    /** Each tab is injected through its own method of [ProfileTabsEntryPoint]. */
    override fun injectOnce() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as ProfileTabsEntryPoint
            when (this) {
                is ProfileInsightsFragment -> entryPoint.injectProfileInsightsFragment(this)
                else -> throw IllegalStateException("No injector for ${javaClass.name}")
            }
        }
    }
}
