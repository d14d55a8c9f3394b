/*
 * Enables pull-to-refresh only while the app bar is fully expanded; at any vertical offset other
 * than 0 it is disabled.
 */
package app.charts

import com.google.android.material.appbar.AppBarLayout

internal class ChartsAppBarOffsetListener(private val fragment: ChartsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = fragment.binding
        binding.refreshLayoutSecond.isEnabled = verticalOffset == 0
    }
}
