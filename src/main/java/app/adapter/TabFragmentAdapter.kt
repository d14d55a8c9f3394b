/*
 * Supplies a ViewPager2 with three tab fragments built from factories keyed by positions 0 to 2,
 * and the item count is the number of factories.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.ui.BaseNavigationFragment
import app.comment.interaction.FactoryFunction
import app.common.callback.InitFunction
import app.ui.ModuleInitializer

class TabFragmentAdapter (
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds each fragment once it is created, so a later createFragment call for the same position
     * returns the same instance.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    private val fragmentFactories = mutableMapOf<Int, () -> BaseNavigationFragment?>(
        0 to ModuleInitializer::getBaseDashboardFragment,
        1 to InitFunction::getBasePickFragment,
        2 to FactoryFunction::getBaseMeFragment
    )

    override fun getItemCount(): Int = fragmentFactories.size

    // Each position's fragment is created once and then reused
    override fun createFragment(position: Int): Fragment =
        fragmentCache.getOrPut(position) {
            // A factory that returns null, or a position with no factory, throws, and getOrPut
            // then stores nothing for that position.
            fragmentFactories[position]?.invoke() ?: throw IllegalStateException("Fragment not found for position $position")
        }
}
