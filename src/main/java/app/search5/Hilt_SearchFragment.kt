package app.search5

import app.account.ui.BaseNavigationFragment
import app.ui.refresh.RefreshableFragment

/**
 * Hilt base of SearchFragment, the search tab: it injects the tab once, on its first attach,
 * through SearchFragment_GeneratedInjector. The tab's start is its search session's start.
 */
abstract class Hilt_SearchFragment : BaseNavigationFragment(), RefreshableFragment {

    /**
     * Called each time the tab starts, that is when a search session begins.
     */
    abstract fun onSearchSessionStart()

    /**
     * Back is first offered to the navigation stack; true when it was consumed there.
     */
    override fun onBackPressed(): Boolean = canGoBack()

    override fun onFragmentStart() = onSearchSessionStart()

    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as SearchFragment_GeneratedInjector).inject(this as SearchFragment)
        }
    }
}
