package app.hilt.fragment4

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Listens to AppBarLayout offset changes to manage UI transitions.
 * Handles alpha changes between header content and the collapsed title based on scroll position.
 * Also tracks whether the app bar is fully expanded.
 */
class AppBarOffsetListener(
    private val fragment: LikedSongsByArtistFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Enable pull-to-refresh only when expanded
        fragment.binding.secondRefreshLayout.isEnabled = (verticalOffset == 0)
        
        // Update expanded state
        fragment.isAppBarExpanded = (verticalOffset == 0)

        // absScrollValue = 1 -> expanded
        // absScrollValue = 0 -> collapsed
        val absScrollValue = 1 - abs(verticalOffset).toFloat() / (appBarLayout.totalScrollRange)

        // Exact comparison: only an offset of exactly -totalScrollRange gives 0f, so any partly
        // collapsed position stays in the fading branch.
        if (absScrollValue == 0f) {
            // Fully collapsed - show collapsed title, hide header content
            fragment.binding.bodyText.alpha = 1f
            fragment.binding.titleText.alpha = 0f
            fragment.binding.subtitleText.alpha = 0f
            fragment.binding.shuffleButton.alpha = 0f
            fragment.binding.coverImage.alpha = 0f
        } else {
            // Expanded/transitioning - hide collapsed title, fade header content
            fragment.binding.bodyText.alpha = 0f
            // Header views fade with the scroll ratio. For example, a range of 400 and an offset
            // of -100 give 1 - 100/400 = 0.75.
            fragment.binding.titleText.alpha = absScrollValue
            fragment.binding.subtitleText.alpha = absScrollValue
            fragment.binding.shuffleButton.alpha = absScrollValue
            fragment.binding.coverImage.alpha = absScrollValue
        }
    }
}
