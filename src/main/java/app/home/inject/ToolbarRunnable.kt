package app.home.inject

import androidx.appcompat.widget.Toolbar
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * type picks the target class and action: 0 a HomeActivity, 1 a Toolbar; other types do nothing.
 */
class ToolbarRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as HomeActivity).apply {
                    // Hides the sliding panel whatever its current state.
                    binding.slidingPanel.panelState = PanelState.HIDDEN
                }
            }
            // Makes the toolbar rebuild its menu.
            1 -> {
                (target as Toolbar).invalidateMenu()
            }
        }
    }
}
