/*
 * Actions a list screen takes on its paged list of invitation links.
 */
package app.dalvetia

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.InvitationLinks

interface InvitationLinkListContract : Lifecycle2 {
    fun addInvitationLink(link: InvitationLinks)
    fun updateInvitationLink(data: InvitationLinks)
    fun reload()
    fun refresh()
}
