package app.feed.top

import androidx.viewpager.widget.ViewPager
import app.binding.BannerPagerBinding

// Keeps the page indicator in sync with the selected page
class PageIndicatorListener(
        val binding: BannerPagerBinding
): ViewPager.OnPageChangeListener {

    override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) {
        // Nothing happens here!
    }

    /**
     * The selected page index is passed unchanged, so indicator slots must match image order.
     */
    override fun onPageSelected(position: Int) {
        binding.imageIndicator.setSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing happens here!
    }
}
