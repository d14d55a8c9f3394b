package app.webview

import app.account.ui.BaseNavigationFragment
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment

/**
 * Base of the hybrid web view screen: injects it through [WebViewFragmentInjector] and tracks it
 * under [getTrackingName].
 */
abstract class BaseWebViewFragment : BaseNavigationFragment() {

    /** The name the screen is tracked under. */
    abstract fun getTrackingName(): String

    override fun getScreenName(): String =
        getTrackingName()

    /** The page keeps its state across starts; nothing reloads. */
    override fun onFragmentStart() = Unit

    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as WebViewFragmentInjector).injectHybridWebViewFragment(this as HybridWebViewFragment)
        }
    }
}
