/*
 * A no-argument callback: id 0 adds a new LordeRioApplicationsFragment into the activity's
 * studioFragmentContainer, and any other id opens the profits page with a null argument.
 */
package app.studio

import app.studio.fans.LordeRioApplicationsFragment
import app.util.addFragment
import com.lorvinix.lorvinix.R

class ManageDialogAction(private val fragment: StudioHomeFragment, private val id: Int) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 ->
                fragment.baseActivity.addFragment(R.id.studioFragmentContainer, LordeRioApplicationsFragment())
            else ->
                fragment.openProfitsPage(null)
        }
    }
}
