package app.comment.interaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the studio interaction screen (StudioInteractionFragment2). Each page is built once by
 * the factory registered for its position and kept in [fragments], so a reselected tab can reach
 * the page it shows.
 */
class CommentPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val factories: Map<Int, Function0<*>>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The pages built so far, by position. */
    val fragments = LinkedHashMap<Int, Fragment>()

    /** The page at [position]; a position without a factory throws. */
    fun getItem(position: Int): Fragment = fragments.getOrPut(position) {
        factories[position]?.invoke() as? Fragment
            ?: throw IllegalStateException("Fragment not found for position $position")
    }

    override fun createFragment(position: Int): Fragment = getItem(position)

    override fun getItemCount(): Int = factories.size
}
