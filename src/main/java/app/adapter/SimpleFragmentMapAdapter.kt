package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Simple adapter which matches position keys with fragments.
 */
class SimpleFragmentMapAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentFactories: Map<Int, () -> Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Entries are only ever added, so each position keeps returning the first instance created for
     * it.
     */
    private val fragmentCache = LinkedHashMap<Int, Fragment>()

    /**
     * Core logic for creating a fragment.
     * Returns the cached fragment for the position, or creates and caches it from the factory map.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentCache.getOrPut(position) {
            fragmentFactories[position]?.invoke()
                ?: throw IllegalStateException("Fragment not found for position $position")
        }
    }

    /**
     * The count is the number of map entries, so positions are expected to be 0 until size. A
     * missing key makes createFragment throw.
     */
    override fun getItemCount(): Int = fragmentFactories.size
}
