/*
 * Forwards a dialog click and its text by mode: mode 0 confirms the cover on the
 * UploadAvatarAndCoverFragment presenter, and other modes retry the application on the
 * LordeRioApplicationsFragment presenter.
 */
package app.ui

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment
import app.studio.fans.LordeRioApplicationsFragment

class TextDialogClickHandler(
    val target: BaseNavigationFragment,
    val text: String,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> (target as UploadAvatarAndCoverFragment).presenter.confirmCover(text)
            else -> (target as LordeRioApplicationsFragment).presenter.retryApplication(text)
        }
    }
}
