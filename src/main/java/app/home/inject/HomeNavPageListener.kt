/*
 * Keeps the bottom navigation in step with the pager: when a page is selected, the menu item at
 * that same position is checked, and scroll callbacks are ignored.
 */
package app.home.inject

import androidx.viewpager.widget.ViewPager
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

class HomeNavPageListener(
    val activity: HomeActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        activity.binding.bottomNav.menu.getItem(position).isChecked = true
    }
}
