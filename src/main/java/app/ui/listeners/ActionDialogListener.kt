package app.ui.listeners

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity

/**
 * Dialog button handler; index selects the action: 0 resets the settings' environment to the
 * default, 2 leaves the clap screen, and any other index (a cancel button) only closes the dialog.
 */
class ActionDialogListener(
    val target: Any,
    val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (index) {
            0 -> (target as SettingFragment).presenter.switchEnvironment()
            2 -> (target as ClapSongActivity).finish()
            else -> dialog?.dismiss()
        }
    }
}
