/*
 * Routes a dialog button click by mode: mode 0 confirms through the EditSongFragment target's
 * presenter, and any other mode finishes the EditThankLetterActivity target.
 */
package app.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity

class DialogClickHandler2(
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> (target as EditSongFragment).presenter.onDialogConfirmed()
            else -> (target as EditThankLetterActivity).finish()
        }
    }
}
