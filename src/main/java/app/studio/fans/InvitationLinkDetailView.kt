/*
 * Calls the detail screen accepts: switch state, link name, updated-link results and errors.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.InvitationLinks

interface InvitationLinkDetailView {
    fun setEnabledSwitch(enable: Boolean)
    fun publishUpdate(data: InvitationLinks)
    fun setLinkName(newName: String)
    fun showError()
}
