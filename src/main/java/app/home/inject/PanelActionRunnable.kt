/*
 * Selects page 1 of the home screen's view pager and expands the sliding panel, as a Runnable
 * keyed by a type code.
 */
package app.home.inject

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * Type 0 expects a HomeActivity and fails at the cast otherwise; other types do nothing.
 */
class PanelActionRunnable(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as HomeActivity).apply {
                    binding.toolbar.content.viewPager.currentItem = 1
                    // The page is set before this check, so it changes even when the panel is
                    // already expanded.
                    when (binding.slidingPanel.panelState) {
                        PanelState.EXPANDED -> {}
                        else -> binding.slidingPanel.panelState = PanelState.EXPANDED
                    }
                }
            }
        }
    }
}
