/*
 * Dialog button handler whose target type depends on mode. Mode 0 casts target to
 * MessageToWinnerActivity and finishes it. Any other value casts it to StudioIncomeClapFragment
 * and adds a ThankLetterSettingsFragment through its baseActivity.
 */
package app.postfeed

import android.content.DialogInterface
import app.clap.ui.ThankLetterSettingsFragment
import app.util.addFragment
import app.view.StudioIncomeClapFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity

class DialogClickListener(private val target: Any, private val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // The which argument is ignored. A target that does not match the mode throws
            // ClassCastException.
            0 -> (target as MessageToWinnerActivity).finish()
            else -> (target as StudioIncomeClapFragment).baseActivity.addFragment(R.id.fragment_container, ThankLetterSettingsFragment())
        }
    }
}
