/*
 * On each pager page change, looks up the queue, control panel and lyrics screens inside their
 * fragment containers and makes only the one whose list position matches the selected page
 * visible. The screen that becomes visible is also refreshed.
 */
package app.home.inject

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseScreen
import app.player4.PlayerControlPanelFragment
import app.playerqueue.PlayerQueueFragment
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import ui.player.lyrics.PlayerLyricsFragment

class HomePageChangeListener(
    val activity: HomeActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        val screens = listOf<BaseScreen?>(
            findScreen<PlayerQueueFragment>(5),
            findScreen<PlayerControlPanelFragment>(6),
            findScreen<PlayerLyricsFragment>(7)
        )
        // The list index (0 queue, 1 control panel, 2 lyrics) is compared with the page position,
        // so position 1 shows and refreshes the control panel and hides the other two; a position
        // of 3 or more hides all three; screens not found are skipped.
        screens.forEachIndexed { index, screen ->
            screen?.apply {
                visible = position == index
                if (visible) {
                    refresh()
                }
            }
        }
    }

    // Finds the first child of type T inside the FragmentContainer with the given index.
    private inline fun <reified T : Fragment> findScreen(containerIndex: Int): T? {
        val container = activity.supportFragmentManager.fragments
            .firstOrNull { it is FragmentContainer && it.rootFragment == containerIndex } as? FragmentContainer
        // Returns null when no container has that rootFragment value or when none of its children
        // is a T; reified T lets the type check and cast run at runtime.
        return container?.childFragmentManager?.fragments?.firstOrNull { it is T } as? T
    }
}
