package app.lorderio.merch

import app.account.ui.BaseNavigationFragment

/**
 * Base of a profile tab that cannot show anything without its arguments: [navigateBack] leaves
 * the tab for the previous page.
 */
abstract class Hilt_ProfileMerchandiseFragment : BaseNavigationFragment() {

    /** Leaves this page, as the back action does. */
    fun navigateBack() {
        closeScreen()
    }

    override fun onFragmentStart() = Unit

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileTabsEntryPoint)
                .injectProfileMerchandiseFragment(this as ProfileMerchandiseFragment)
        }
    }
}
