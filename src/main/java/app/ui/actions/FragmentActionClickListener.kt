/*
 * Routes a click to one of four fragment actions chosen by action, casting receiver and payload to
 * the types that action needs. Action 0 adds an associate list for a User, and 1 passes an
 * Associate to a click listener. Action 2 shows ongoing activities in a bottom sheet, and any
 * other value adds the liked-songs-by-artist screen with the User as an argument. If action does
 * not match the argument types, the click fails with ClassCastException.
 */
package app.ui.actions

import android.os.Bundle
import android.view.View
import app.lorderio.merch.DetailFragment
import app.fragments.AssociateListFragment
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.ongoing.OngoingActivitiesBottomSheet
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.view.association.VerticalAssociateAdapter
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.OngoingActivityList
import com.lorvinix.lorvinix.model.domain.User

class FragmentActionClickListener(private val receiver: Any, private val payload: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (receiver as DetailFragment).addChildFragment(AssociateListFragment.newInstance(payload as User))
            }
            1 -> {
                (receiver as VerticalAssociateAdapter.OnAssociateClickListener).onAssociateClick(payload as Associate)
            }
            2 -> {
                (receiver as UserProfileFragment).run {
                    @Suppress("UNCHECKED_CAST")
                    OngoingActivitiesBottomSheet.newInstance(user, OngoingActivityList(payload as List<OngoingActivity>)).show(baseActivity.supportFragmentManager, OngoingActivitiesBottomSheet::class.java.name)
                }
            }
            else -> {
                (receiver as DetailFragment).addChildFragment(LikedSongsByArtistFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_USER", payload as User)
                    }
                })
            }
        }
    }
}
