package app.ui.actions

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.account.CallbackAdapter
import app.comment4.CommentCountAdapter
import app.lorderio.merch.ProfileInsightsFragment
import app.fragments.AssociateListFragment
import app.player4.PlayerControlPanelFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.ralnovex.PersonalVenueActivityFragment
import com.lorvinix.lorvinix.R
import feed.adapter.FeedViewHolder

/**
 * action picks both the expected receiver type and the behaviour; a receiver of another type
 * throws ClassCastException on click.
 */
class FragmentMenuClickListener(private val receiver: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every action not listed below, including negatives, switches the parent SearchFragment
        // to page 1; nothing happens when the parent is not one.
        when (action) {
            0 -> {
                (receiver as DetailFragment).presenter.onOptionsClick()
            }
            1 -> {
                (receiver as CommentCountAdapter.CommentCountViewHolder).run {
                    // The popup is anchored to the options button, so it opens next to it.
                    PopupMenu(binding.optionsButton.context, binding.optionsButton).apply {
                        menuInflater.inflate(R.menu.feed_context_menu_share_battle, menu)
                        // Menu taps go to onContextMenuTap, whose Boolean result tells the popup
                        // whether the tap was handled.
                        setOnMenuItemClickListener(CallbackAdapter<MenuItem, Boolean>(::onContextMenuTap))
                        show()
                    }
                }
            }
            2 -> {
                (receiver as FeedViewHolder).apply {
                    listener.onContextMenuTap(boundItem())
                }
            }
            3 -> {
                (receiver as PlayerControlPanelFragment).presenter.shareCurrentItem()
            }
            4 -> {
                (receiver as UserProfileFragment).run {
                    addChildFragment(AssociateListFragment.newInstance(user))
                }
            }
            5 -> {
                (receiver as ProfileInsightsFragment).run {
                    // The same id goes into the arguments and suffixes the fragment tag.
                    val id = getUser().id
                    val fragment = PersonalVenueActivityFragment()
                    fragment.arguments = Bundle().apply {
                        putString("KEY_USER_ID", id)
                    }
                    // Tag is unique per user so each user's page is its own entry
                    fragment.setFragmentTag(PersonalVenueActivityFragment::class.java.name + id)
                    addChildFragment(fragment)
                }
            }
            else -> (receiver as SearchAllResultFragment).run {
                (parentFragment as? SearchFragment)?.let { it.binding.pager.currentItem = 1 }
            }
        }
    }
}
