/*
 * Reacts to app bar scrolling on the venue fragment. Pull-to-refresh and the scroll flag are
 * enabled only while the app bar is fully expanded, and the title and blurred background fade in
 * as it collapses.
 */
package app.common.callback

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class AppBarOffsetListener(
    private val fragment: VenueActivityFragment,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val fragment = fragment
        fragment.binding!!.refreshLayout.setEnabled(verticalOffset == 0)
        fragment.isScrollAvailable = verticalOffset == 0

        // Fades the name and avatar in as the app bar collapses
        val offsetAlpha = 1f - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

        // With range 300 and offset -150, offsetAlpha is 0.5, so the title shows at 0.5 once the
        // offset exceeds the toolbar's minimum height.
        if (fragment.binding!!.toolbar.minimumHeight < abs(verticalOffset)) {
            fragment.binding!!.toolbarTitle.alpha = 1f - offsetAlpha
        } else {
            fragment.binding!!.toolbarTitle.alpha = 0f
        }

        fragment.binding!!.toolbarBlurBackground.alpha = 1f - offsetAlpha
    }
}
