/*
 * Routes a click by action to a menu behaviour on receiver. Action 2 opens a feed item's context
 * menu, 3 shows the player share dialog, and 4 adds the associate list for the profile user. Any
 * other value switches the parent search pager to page 1.
 */
package app.ui.actions

import android.view.View
import app.fragments.AssociateListFragment
import app.player4.PlayerControlPanelFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import feed.adapter.FeedViewHolder

class FragmentMenuClickListener(private val receiver: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            2 -> {
                (receiver as FeedViewHolder).apply {
                    listener.onContextMenuTap(boundItem())
                }
            }
            3 -> {
                (receiver as PlayerControlPanelFragment).run { presenter.showShareDialog(eventTracker) }
            }
            4 -> {
                (receiver as UserProfileFragment).run {
                    addChildFragment(AssociateListFragment.newInstance(user))
                }
            }
            else -> (receiver as SearchAllResultFragment).run {
                (parentFragment as? SearchFragment)?.let { it.binding.pager.currentItem = 1 }
            }
        }
    }
}
