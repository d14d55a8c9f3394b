package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.RefreshListener

abstract class RefreshableFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentFactories: Map<Int, () -> Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Entries are only ever added, so each position returns the same fragment instance on every
     * call.
     */
    val fragmentCache = LinkedHashMap<Int, Fragment>()

    /**
     * Call refresh method on fragments that implement RefreshListener interface
     */
    fun refreshFragments() {
        fragmentCache.values.forEach { fragment ->
            val refreshListener = fragment as? RefreshListener
            refreshListener?.onRefresh()
        }
    }

    /**
     * Core logic for creating a fragment.
     * Returns the cached fragment for the position, or creates and caches it from the factory map.
     */
    final override fun createFragment(position: Int): Fragment {
        // A position without a factory throws instead of returning an empty fragment.
        return fragmentCache.getOrPut(position) {
            fragmentFactories[position]?.invoke()
                ?: throw IllegalStateException("Fragment not found for position $position")
        }
    }

    /**
     * The count is the number of map entries, so keys must run 0 until size. With keys {0, 2},
     * position 1 throws.
     */
    final override fun getItemCount(): Int = fragmentFactories.size
}
