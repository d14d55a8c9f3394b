package app.home.inject

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * type selects the action and the class target must have: 0 needs a HomeActivity, and a
 * mismatched target throws ClassCastException at the cast. Other types do nothing.
 */
class ActionRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as HomeActivity).apply {
                    when {
                        // A hidden panel is shown collapsed, after selecting page 1 so it opens on
                        // that page.
                        PanelState.HIDDEN == binding.slidingPanel.panelState -> {
                            binding.toolbar.content.viewPager.currentItem = 1
                            binding.slidingPanel.panelState = PanelState.COLLAPSED
                        }

                        // If the panel is already collapsed, only switch to page 1; an expanded
                        // panel is left unchanged.
                        PanelState.COLLAPSED == binding.slidingPanel.panelState && 1 != binding.toolbar.content.viewPager.currentItem -> binding.toolbar.content.viewPager.currentItem = 1
                        else -> Unit
                    }
                }
            }
        }
    }
}
