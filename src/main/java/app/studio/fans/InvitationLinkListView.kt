/*
 * Exposes the list widget and accepts the invitation links to display.
 */
package app.studio.fans

import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.utils.ui_component.DataListView

interface InvitationLinkListView {
    fun getDataListView(): DataListView
    fun showInvitationLinks(items: List<InvitationLinks>)
}
