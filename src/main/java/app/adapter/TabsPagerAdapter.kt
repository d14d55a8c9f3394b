/*
 * Pages three tabs by position, building each fragment from its factory on first request.
 * Fragments are kept in a cache, so a position asked for again returns the same instance.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.ui.BaseNavigationFragment
import app.account.ui.LordeRioApplicationsFragmentFactory
import app.account.ui.LordeRioSettingFragmentFactory
import app.common.callback.ViewFactoryFunction

class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Filled by createFragment and never cleared here.
     */
    val fragmentCache = mutableMapOf<Int, Fragment>()

    /**
     * Results are typed Any? and cast in createFragment, so a factory returning a non-fragment
     * throws ClassCastException there.
     */
    private val fragmentFactories: MutableMap<Int, () -> Any?> = mutableMapOf(
        0 to ViewFactoryFunction(1),
        1 to LordeRioApplicationsFragmentFactory(1),
        2 to LordeRioSettingFragmentFactory(1)
    )

    /**
     * Three, one per factory.
     */
    override fun getItemCount(): Int = fragmentFactories.size

    /**
     * A null result throws before anything is stored, so nothing is cached on failure.
     */
    override fun createFragment(position: Int): Fragment = fragmentCache.getOrPut(position) {
        fragmentFactories[position]?.invoke() as BaseNavigationFragment?
            ?: throw IllegalStateException("Fragment not found for position $position")
    }

}
