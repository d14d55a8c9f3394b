/*
 * Handles taps in a popup menu by forwarding the chosen audience filter to the presenter held by a
 * StudioFollowersFragment.
 */
package app.studio.fans

import android.view.MenuItem
import android.widget.PopupMenu
import app.dalvetia.LordeRioAudience

/**
 * Maps menu ids to the two LordeRioAudience filters. Any other id returns false, meaning unhandled.
 */
class FanFilterMenuListener(private val presenterOwner: StudioFollowersFragment) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Item ids are compared against each filter's own id, so the menu resource must use those
        // same ids for a tap to be recognised.
        return when (item.itemId) {
            LordeRioAudience.ALL.id -> {
                presenterOwner.presenter.setFilterType(LordeRioAudience.ALL)
                true
            }
            LordeRioAudience.ONLY_FAN_CLUB_MEMBER.id -> {
                presenterOwner.presenter.setFilterType(LordeRioAudience.ONLY_FAN_CLUB_MEMBER)
                true
            }
            else -> {
                false
            }
        }
    }
}
