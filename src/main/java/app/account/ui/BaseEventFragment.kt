package app.account.ui

import android.content.Context

import androidx.fragment.app.Fragment

import javax.inject.Inject

import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.listener2.PlayerListener
import app.ui.anim.LoadingDialogHelper

abstract class BaseEventFragment : Fragment(), PlayerListener {

    // 建立在 onAttach 之中的 lifecycleTracker
    private var lifecycleTracker: LoadingDialogHelper? = null

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    @Inject
    lateinit var preferenceManager: AppPreferences

    // 告知 lifecycleTracker 目前的 loading state
    final override fun showBlockingProgress() {
        // No-op until onAttach has created the helper.
        lifecycleTracker?.setLoading(true)
    }

    // 告知 lifecycleTracker 目前的 loading state
    final override fun hideBlockingProgress() {
        lifecycleTracker?.setLoading(false)
    }

    override fun onAttach(context: Context) {
        // Created before super.onAttach so it already exists when later lifecycle callbacks reach
        // showBlockingProgress or hideBlockingProgress.
        lifecycleTracker = LoadingDialogHelper(context)
        super.onAttach(context)
    }

    /**
     * Subclasses must supply a name for screen tracking.
     */
    abstract fun getScreenName(): String
}
