/*
 * Actions a detail screen takes on a single invitation link.
 */
package app.dalvetia

import app.mvp.Lifecycle2

interface InvitationLinkContract : Lifecycle2 {
    fun renameInvitationLink(linkId: String, newName: String)
    fun setInvitationLinkOpen(linkId: String, isOpen: Boolean)
}
