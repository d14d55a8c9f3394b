package providers

import app.hilt.activity5.ExportVideoCancelListener
import app.ui.anim.ProgressAlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Builds a progress dialog on first use of a lazy, chosen by [kind]: 1 is the export progress of an
 * [ExportVideoActivity], whose cancel ends the export and the screen as the render dialog's does.
 */
class ProgressDialogProvider(private val target: Any, private val kind: Int) : () -> ProgressAlertDialog {
    override fun invoke(): ProgressAlertDialog = when (kind) {
        1 -> {
            val activity = target as ExportVideoActivity
            ProgressAlertDialog(activity).apply {
                setTitle(R.string.exporting)
                setCancelable(true)
                setOnCancelListener(ExportVideoCancelListener(activity))
            }
        }
        else -> throw IllegalArgumentException("Unknown progress dialog kind $kind")
    }
}
