/*
 * Handles toolbar menu clicks for two screens, picking the behaviour from the integer kind. Kind 0
 * treats owner as a VenueActivityParticipatedFragment and opens a popup menu whose choices go to
 * PopupMenuItemListener. Any other kind treats owner as an AssociateListFragment and starts
 * AssociationActivity through its launcher.
 */
package app.ralnovex

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import app.fragments.AssociateListFragment

// Shared listener; [kind] selects which toolbar menu behaviour runs.
class MenuClickListener(
    private val owner: Any?,
    private val value: Any?,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener {

    /**
     * The clicked item is never read, so every click in the menu takes the same branch, and each
     * click reports itself as handled by returning true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> {
                val fragment = owner as VenueActivityParticipatedFragment
                val toolbar = value as MaterialToolbar

                // The popup is anchored on the view with id toolbar, looked up inside the passed
                // toolbar.
                val popupMenu = PopupMenu(fragment.baseActivity, toolbar.findViewById(R.id.toolbar))
                popupMenu.inflate(R.menu.venue_activity_menu)
                popupMenu.setOnMenuItemClickListener(PopupMenuItemListener(toolbar, fragment))
                popupMenu.show()
                return true
            }
            else -> {
                val fragment = owner as AssociateListFragment
                val toolbar = value as MaterialToolbar
                fragment.associationLauncher.launch(Intent(toolbar.context, AssociationActivity::class.java))
                return true
            }
        }
    }
}
