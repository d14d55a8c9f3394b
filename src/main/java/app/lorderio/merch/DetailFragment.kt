package app.lorderio.merch

import app.account.ui.BaseNavigationFragment

/**
 * Base of a tab of the user profile pager: the tab's [getTitle] is the name the screen is tracked
 * under.
 */
abstract class DetailFragment : BaseNavigationFragment() {

    /** The tab's title, also its tracked screen name. */
    abstract fun getTitle(): String

    override fun getScreenName(): String = getTitle()

    override fun onFragmentStart() = Unit

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileTabsEntryPoint).injectProfileMusicFragment(this as ProfileMusicFragment)
        }
    }
}
