/*
 * On each page switch, pull-to-refresh is enabled according to canRefresh when the page from
 * createFragment is a RefreshableFragment; for other pages the setting is left as it was.
 */
package app.search5

import androidx.viewpager2.widget.ViewPager2

import app.ui.refresh.RefreshableFragment

class SearchPageChangeListener(val host: SearchFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val fragment = host.pagerAdapter.createFragment(position)
        if (fragment is RefreshableFragment) {
            val enabled = fragment.canRefresh()
            host.binding.refreshLayout.isEnabled = enabled
        }
    }
}
