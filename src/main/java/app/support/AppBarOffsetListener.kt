/*
 * Turns the app bar's continuous offset callbacks into two discrete states and reports each
 * transition only once. An offset of exactly zero counts as expanded; any other offset, including
 * a partly scrolled one, counts as collapsed.
 */
package app.support

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        NONE
    }

    /**
     * Starts as NONE, so the very first offset callback always triggers onStateChanged.
     */
    private var state = AppBarState.NONE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(AppBarState.EXPANDED)
            }

            state = AppBarState.EXPANDED
        } else {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(AppBarState.COLLAPSED)
            }

            state = AppBarState.COLLAPSED
        }
    }

    open fun onStateChanged(state: AppBarState) {
        // Override in each subclass
    }
}
