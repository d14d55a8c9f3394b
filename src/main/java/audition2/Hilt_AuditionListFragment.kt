package audition2

import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Hilt base of the audition contest list: a clicked contest opens its detail screen, and the top
 * navigation opens the page where a contest is created.
 */
abstract class Hilt_AuditionListFragment : AuditionBaseFragment() {

    /**
     * Opens the detail screen of the clicked contest, given its id.
     */
    val callbackFunction: (String) -> Unit = { auditionId ->
        switchTo<AuditionDetailFragment>(allowState = true) {
            putString("auditionId", auditionId)
        }
    }

    /** Injects the list screen once, on its first attach, through [AuditionFragmentInjector]. */
    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as AuditionFragmentInjector).injectAuditionListFragment(this as AuditionListFragment)
        }
    }

    /** The list's navigation actions. */
    val viewModel = EventActions()

    /**
     * Actions of the list's top navigation.
     */
    inner class EventActions {

        /** Opens the opportunities page, where a new contest is created, in the web view. */
        fun openCreateEvent() = HybridWebViewActivity.start(requireContext(), OPPORTUNITIES_URL)
    }

    companion object {
        const val OPPORTUNITIES_URL = "https://www.songhub.example/opportunities/"
    }
}
