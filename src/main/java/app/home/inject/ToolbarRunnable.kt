package app.home.inject

import androidx.appcompat.widget.Toolbar
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.room.QueryInterceptorDatabase
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * type picks the target class and action; unlisted types, including negative ones, go to the final
 * branch.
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
            2 -> {
                PlaybackVideoGraphWrapper.b(target as PlaybackVideoGraphWrapper)
            }
            3 -> {
                QueryInterceptorDatabase.e(target as QueryInterceptorDatabase)
            }
            else -> {
                SmartGridRecyclerView.a(target as SmartGridRecyclerView)
            }
        }
    }
}
