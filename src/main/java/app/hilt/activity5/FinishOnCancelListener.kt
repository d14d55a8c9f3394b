package app.hilt.activity5

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Finish the activity when the alert dialog is cancelled.
 */
class FinishOnCancelListener(
    private val activity: ExportVideoActivity
) : DialogInterface.OnCancelListener {
    /**
     * Finishes without setting a result.
     */
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
