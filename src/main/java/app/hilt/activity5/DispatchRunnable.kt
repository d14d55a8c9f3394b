package app.hilt.activity5

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.callbacks.DialogClickDispatcher
import app.logging.LogDispatcher
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Runs one of several small callbacks, chosen by [type], on the two captured values.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val type: Int
) : Runnable {

    /**
     * Type 0 expects a reason and an ExportVideoActivity in first and second; a mismatch throws
     * ClassCastException in run. Other types do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val reason = first as String
                val activity = second as ExportVideoActivity
                LogDispatcher.errorAll("ExportVideoActivity", "Error: $reason", null)
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                // Not cancelable, so the dialog can only be closed through its OK button; kept in
                // resultDialog.
                activity.resultDialog = AlertDialog.Builder(activity).setTitle("Error").setMessage(reason)
                    .setPositiveButton("OK", DialogClickDispatcher(activity, 1)).setCancelable(false).show()
            }
        }
    }
}
