/*
 * Switch listener that forwards every checked change to the fragment's presenter. The link with
 * data's id becomes open when checked and not open when unchecked.
 */
package app.studio.fans

import android.widget.CompoundButton
import com.lorvinix.lorvinix.model.domain.InvitationLinks

class InvitationLinkSwitchListener(
    private val fragment: InvitationLinkDetailFragment,
    private val data: InvitationLinks
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.presenter.setInvitationLinkOpen(data.id, isChecked)
    }
}
