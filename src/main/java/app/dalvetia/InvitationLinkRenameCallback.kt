/*
 * Handles a successful rename by publishing the returned link to the detail view, then showing the
 * requested name.
 */
package app.dalvetia

import com.lorvinix.lorvinix.model.domain.InvitationLinks

class InvitationLinkRenameCallback(
    val presenter: InvitationLinkPresenter,
    val newName: String
    ) : (InvitationLinks?) -> Unit {
    override operator fun invoke(links: InvitationLinks?) {
        presenter.view.publishUpdate(links!!)
        presenter.view.setLinkName(newName)
    }
}
