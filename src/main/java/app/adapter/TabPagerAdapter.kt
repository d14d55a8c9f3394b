package app.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    /** The pages of [fragment]: they live in its child fragment manager and follow its lifecycle. */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    /**
     * Positions 0 to 3 each map to a factory. The size of this map sets the page count.
     */
    val fragmentFactories: Map<Int, () -> Fragment> = mutableMapOf(
        0 to { app.search5.SearchAllResultFragment() },
        1 to { app.search2.SearchUserFragment() },
        2 to { app.search2.SearchSongFragment() },
        3 to { app.search2.SearchPlaylistFragment() }
    )

    val fragmentCache = LinkedHashMap<Int, Fragment>()

    var tabTitle = ""

    override fun createFragment(position: Int): Fragment {
        // Each position builds its fragment once, and later calls return the cached instance. A
        // position with no factory throws. A page built after setKeyword starts from its "keyword"
        // argument, as setKeyword reaches only the pages cached before it.
        return fragmentCache.getOrPut(position) {
            fragmentFactories[position]?.invoke()?.apply { arguments = bundleOf("keyword" to tabTitle) }
                ?: throw IllegalStateException("Fragment not found for position $position")
        }
    }

    override fun getItemCount() = fragmentFactories.size
}
