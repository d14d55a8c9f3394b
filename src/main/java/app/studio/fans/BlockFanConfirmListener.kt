/*
 * Dialog click listener that ignores which button was pressed and asks the fragment's presenter to
 * show an invitation link for the stored user id and name.
 */
package app.studio.fans

import android.content.DialogInterface

class BlockFanConfirmListener(
    private val fragment: LordeRioApplicationsFragment,
    private val blockedUserId: String,
    private val userName: String?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.showInvitationLink(blockedUserId, userName)
    }
}
