/*
 * Reacts to the sliding player panel by telling the queue, control panel and lyrics screens
 * whether the panel is expanded, and by adjusting the home activity's pager padding, status bar
 * styling and screen-view logging for each panel state. During a drag, it crossfades the home
 * toolbar content with the player panel header and slides the bottom navigation out of view.
 */
package app.home.inject

import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseScreen
import app.platform.compat.WindowInsetsHelper
import app.player4.PlayerControlPanelFragment
import app.playerqueue.PlayerQueueFragment
import app.util.setGoneOrVisible
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import ui.player.lyrics.PlayerLyricsFragment

class HomePanelSlideListener(
    val activity: HomeActivity
) : SlidingUpPanelLayout.PanelSlideListener {

    override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
        val screens = listOf<BaseScreen?>(
            findScreen<PlayerQueueFragment>(5),
            findScreen<PlayerControlPanelFragment>(6),
            findScreen<PlayerLyricsFragment>(7)
        )
        // Every found screen gets panelExpanded set on each state change, but onPanelExpanded runs
        // only when the new state is EXPANDED.
        screens.forEach {
            it?.apply {
                val expanded = newState == SlidingUpPanelLayout.PanelState.EXPANDED
                panelExpanded = expanded
                if (expanded) {
                    onPanelExpanded()
                }
            }
        }
        when (newState) {
            SlidingUpPanelLayout.PanelState.EXPANDED -> {
                // An expanded panel is logged as the "Player" screen, and light status bar styling
                // is switched off.
                activity.eventTracker.logScreenView(activity, "Player")
                WindowInsetsHelper.setLightStatusBars(activity, false)
            }
            SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                activity.binding.apply {
                    // The bottom padding is the toolbar home content height plus the bottom nav
                    // height minus the panel shadow height; for example, 56 + 56 - 4 gives 108 px.
                    viewPager.setPadding(
                        0, 0, 0, toolbar.homeContent.root.height +
                        bottomNav.height - slidingPanel.shadowHeight
                    )
                }
                // If there is a last page fragment, its screen name is logged and its
                // shouldTrackScreen() result decides the light status bar styling.
                activity.findLastPageFragment()?.let { page ->
                    activity.eventTracker.logScreenView(activity, page.getScreenName())
                    WindowInsetsHelper.setLightStatusBars(activity, page.shouldTrackScreen())
                }
            }
            // When hidden, padding shrinks to only the bottom nav height, applied in a later
            // main-thread pass through post.
            SlidingUpPanelLayout.PanelState.HIDDEN -> activity.binding.viewPager.post {
                activity.binding.viewPager.setPadding(0, 0, 0, activity.binding.bottomNav.height)
            }
            else -> Unit
        }
    }

    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        // Offsets above 0.9 snap to 1 and negative ones to 0, so 0.95 becomes 1 and 0.5 stays 0.5;
        // this lets the exact 1 and 0 checks below be reached before the drag fully ends.
        val offset = when {
            slideOffset > 0.9f -> 1f
            slideOffset < 0f -> 0f
            else -> slideOffset
        }
        activity.binding.apply {
            toolbar.homeContent.root.alpha = 1 - offset
            toolbar.playerPanel.playerBody.alpha = offset
            toolbar.playerPanel.playerClose.alpha = offset
            toolbar.homeContent.root.setGoneOrVisible(1f == offset)
            toolbar.playerPanel.root.setGoneOrVisible(0f == offset)
            toolbar.playerPanel.playerClose.setGoneOrVisible(0f == offset)
            // The bottom nav moves down by the offset times its measured height, with zero
            // duration so it follows the finger immediately; at offset 1 it is shifted by its full
            // height.
            bottomNav.animate().translationY(offset * bottomNav.measuredHeight).setDuration(0).start()
        }
    }

    // Finds the first child of type T inside the FragmentContainer with the given index.
    private inline fun <reified T : Fragment> findScreen(containerIndex: Int): T? {
        val container = activity.supportFragmentManager.fragments
            .firstOrNull { it is FragmentContainer && it.rootFragment == containerIndex } as? FragmentContainer
        return container?.childFragmentManager?.fragments?.firstOrNull { it is T } as? T
    }

}
