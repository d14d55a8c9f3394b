package app.callbacks

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Dialog button listener that runs one of two actions on [target], chosen by [kind].
 */
class DialogClickDispatcher(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as UserEditFragment).apply { closeWithoutSaving() }
            else -> (target as ExportVideoActivity).apply { this.finish() }
        }
    }
}
