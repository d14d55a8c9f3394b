/*
 * Maps a dialog button press to one action chosen by the constructor's integer type, casting
 * target to the class that action needs; a wrong target throws ClassCastException.
 */
package app.callbacks

import android.content.DialogInterface
import permission2.ExplanationDialogListener
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import kotlin.jvm.internal.Ref

class DialogClickHandler(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Types other than 0, 1 and 2 all write which into the IntRef.
        when (type) {
            0 -> (target as UserEditFragment).presenter.onDialogConfirmed() // UserEditFragment
            1 -> (target as ExplanationDialogListener).onConfirm() // ExplanationDialogListener: confirm
            2 -> (target as ClapSongActivity).finish() // ClapSongActivity: close
            else -> (target as Ref.IntRef).element = which // ShareActivity: store the selected index
        }
    }
}
