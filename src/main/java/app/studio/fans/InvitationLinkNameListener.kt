/*
 * Dialog button listener that sends the name field's current text, with the link id, to the
 * fragment's presenter for renaming. Which button was pressed is ignored.
 */
package app.studio.fans

import android.content.DialogInterface
import android.widget.EditText

class InvitationLinkNameListener(
    private val fragment: InvitationLinkDetailFragment,
    private val linkId: String,
    private val invitationLinkName: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, witch: Int) {
        fragment.presenter
            .renameInvitationLink(linkId, invitationLinkName.text.toString())
    }
}
