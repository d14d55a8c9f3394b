/*
 * A Runnable whose kind chooses the action. Kind 0 moves a RalnoVexFragment's featured pager
 * forward one page, kind 1 refreshes a ComponentActivity's menu, and any other kind does nothing.
 * target must be the type that the chosen kind casts to.
 */
package app.ralnovex

import androidx.activity.ComponentActivity
import androidx.viewpager.widget.PagerAdapter
import kotlin.jvm.functions.Function0

/** Shared runnable; [kind] selects which action is run on [target]. */
class ViewActionRunnable(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as RalnoVexFragment
                // Advance the pager by one page while a next page exists
                if (fragment.isAdded && fragment.binding.ralnoVexFeaturedViewPager != null) {
                    val nextItem = fragment.binding.ralnoVexFeaturedViewPager.currentItem + 1
                    val adapter: PagerAdapter? = fragment.binding.ralnoVexFeaturedViewPager.adapter
                    // With 3 pages and page 2 showing, nextItem is 3, which is not below 3, so the
                    // pager stays on the last page. A null adapter counts as 0 pages.
                    if (nextItem < (adapter?.count ?: 0)) {
                        val binding = fragment.binding
                        val newItem = fragment.binding.ralnoVexFeaturedViewPager.currentItem + 1
                        binding.ralnoVexFeaturedViewPager.setCurrentItem(newItem)
                    }
                }
            }
            1 -> (target as ComponentActivity).invalidateMenu()
        }
    }
}
