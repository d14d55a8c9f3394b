package app.ui.listeners

import android.content.DialogInterface
import app.callbacks.AccountManagerFragment
import app.player4.PlayerControlPanelFragment
import app.support.ConfirmCallback

/**
 * Dialog button handler shared by several screens; tag selects the screen [target] is and the
 * action: 0 sends feedback from the settings, 1 saves the changed account name, 6 confirms a
 * confirmation dialog, 7 handles the running sleep timer's options (the first cancels the timer,
 * the other opens the timer choices again).
 */
class TaggedDialogListener(
    val target: Any,
    val tag: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (tag) {
            0 -> (target as SettingFragment).presenter.sendEmailToFeedback()
            1 -> (target as AccountManagerFragment).run {
                presenter.updateUsername(binding.editUserName.text.toString())
            }
            6 -> (target as ConfirmCallback).onConfirm()
            else -> (target as PlayerControlPanelFragment).run {
                if (which == 0) presenter.cancelSleepTimer() else showSleepTimerDialog()
            }
        }
    }
}
