/*
 * Fades the header image and text as the app bar collapses, and allows swipe-to-refresh only while
 * the bar is fully expanded.
 */
package app.studio

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(private val fragment: StudioHomeFragment) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.binding.swipeRefresh.isEnabled = verticalOffset == 0
        // verticalOffset runs from 0 down to minus the scroll range, so its absolute value over
        // totalScrollRange is the collapsed fraction.
        val inversePercentage = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        val needReShow =
            (inversePercentage < 0.2f)

        if (needReShow) {
            fragment.binding.imageView.alpha = 1f
            fragment.binding.textView.alpha = 1f
        } else {
            // Tracing the formula: a fraction of 0.5 gives 1.2 - 0.6 = 0.6, and a fully collapsed
            // bar gives 0.
            val alphaValue = 1.2f - inversePercentage * 1.2f
            fragment.binding.imageView.alpha = alphaValue
            fragment.binding.textView.alpha = alphaValue
        }
    }
}
