/*
 * Switches the venue activity screen between upcoming and previous gigs. It retitles the toolbar
 * and tells the fragment's presenter which set is active.
 */
package app.ralnovex

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R

class PopupMenuItemListener(
    private val target: Any?,
    private val value: Any?
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val toolbar = target as MaterialToolbar
        val fragment = value as VenueActivityParticipatedFragment
        // The item is asserted non-null, and any id other than the two gig entries changes nothing
        // but still counts as handled.
        when (item!!.itemId) {
            R.id.activity_upcoming -> {
                toolbar.title = toolbar.resources.getString(R.string.venue_activities_upcoming_gigs)
                fragment.presenter.setActive(true)
            }
            R.id.activity_previous -> {
                toolbar.title = toolbar.resources.getString(R.string.venue_activities_previous_gigs)
                fragment.presenter.setActive(false)
            }
        }
        return true
    }
}
