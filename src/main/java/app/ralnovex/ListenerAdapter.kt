/*
 * One class implements five listener types with no state besides target. Each callback casts
 * target to the one type it needs, so an instance works only for the callbacks that match the
 * object it was built with; any other call throws ClassCastException. The callbacks cover swipe
 * and paginated refresh, tab labels, the maximum fling velocity and the home screen's bottom
 * navigation.
 */
package app.ralnovex

import android.view.MenuItem
import android.view.ViewConfiguration
import androidx.core.util.Supplier
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.navigation.TabReselectListener
import app.view.StudioIncomeClapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.greenrobot.eventbus.EventBus

/** Shared listener; each callback treats [target] as the object it was created for. */
class ListenerAdapter(private val target: Any?) : SwipeRefreshLayout.OnRefreshListener,
    BottomNavigationView.OnNavigationItemSelectedListener, Supplier<Int>,
    RefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun refresh() {
        val fragment = target as StudioIncomeClapFragment
        fragment.presenter.resetPaginator()
    }

    /**
     * The value is in pixels per second, scaled for the device density.
     */
    override fun get(): Int = (target as ViewConfiguration).scaledMaximumFlingVelocity

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab at position 2 takes the third list entry. Each entry must be a CharSequence or
        // null, and position must be inside the list.
        val tabNames = target as List<*>
        tab.text = tabNames[position] as CharSequence?
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as HomeActivity
        // Map the selected bottom navigation item to the page holding the matching fragment type
        val index = when (item.itemId) {
            // The ids are not matched in rootFragment order: Timeline is 2, Merchandise is 3 and
            // Library is 4. If no page holds the wanted type, indexOfFirst gives -1.
            R.id.navigationDiscover -> activity.fragments.indexOfFirst { it.rootFragment == 0 }
            R.id.navigationCharts -> activity.fragments.indexOfFirst { it.rootFragment == 1 }
            R.id.navigationLibrary -> activity.fragments.indexOfFirst { it.rootFragment == 4 }
            R.id.navigationMerchandise -> activity.fragments.indexOfFirst { it.rootFragment == 3 }
            R.id.navigationTimeline -> activity.fragments.indexOfFirst { it.rootFragment == 2 }
            else -> -1
        }
        // Returning false tells BottomNavigationView not to mark the item as selected.
        if (index == -1) {
            return false
        }
        // TabSelectedEvent is posted only when the page actually changes, and the jump skips the
        // smooth scroll.
        if (activity.binding.viewPager.currentItem != index) {
            activity.binding.viewPager.setCurrentItem(index, false)
            EventBus.getDefault().post(HomeActivity.TabSelectedEvent(index))
        } else {
            // Repeated taps on the current tab escalate. The first tap scrolls to the top, a later
            // one pops any open child fragments, and only then does the tab get onTabReselected.
            val current = activity.getCurrentFragment()
            if (current != null && !current.isAtTop()) {
                current.scrollToTop()
            } else if (activity.hasOpenedChildFragment()) {
                current?.popToRoot()
            } else if (current is TabReselectListener) {
                current.onTabReselected()
            }
        }
        return true
    }

    override fun onRefresh() {
        val fragment = target as RalnoVexFragment
        // The spinner is hidden at once instead of waiting for the refresh to finish.
        fragment.binding.contentRefreshLayout.isRefreshing = false
        fragment.presenter.refresh()
    }
}
