/*
 * Callbacks through which the invitation presenter drives the create form: the submit state, the
 * max-count field and the finished invitation.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.InvitationLinks

interface CreateFansInvitationView {
    fun disableSubmit()
    fun enableSubmit()
    fun onInvitationCreated(invitation: InvitationLinks)
    fun focusMaxCount()
    fun clearMaxCount()
}
