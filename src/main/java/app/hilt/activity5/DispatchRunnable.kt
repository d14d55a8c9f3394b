package app.hilt.activity5

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import app.callbacks.DialogClickDispatcher
import app.logging.LogDispatcher
import com.giphy.sdk.core.network.api.CompletionHandler
import com.giphy.sdk.core.threading.ApiTask
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import java.util.concurrent.ExecutionException

/**
 * Runs one of several small callbacks, chosen by [type], on the two captured values.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val type: Int
) : Runnable {

    /**
     * Each type expects fixed types in first and second; a mismatch throws ClassCastException in
     * run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val reason = first as String
                val activity = second as ExportVideoActivity
                LogDispatcher.errorAll("ExportVideoActivity", "Error: $reason", null)
                // 0 is Activity.RESULT_CANCELED, with an empty Intent as data.
                activity.setResult(0, Intent())
                // Not cancelable, so the dialog can only be closed through its OK button; kept in
                // resultDialog.
                activity.resultDialog = AlertDialog.Builder(activity).setTitle("Error").setMessage(reason)
                    .setPositiveButton("OK", DialogClickDispatcher(activity, 1)).setCancelable(false).show()
            }
            // Types 1, 2 and any other value just forward both values to the library helper.
            1 -> BackgroundThreadStateHandler.c(first as BackgroundThreadStateHandler<Any?>, second)
            2 -> DrmSessionEventListener.EventDispatcher.b(
                first as DrmSessionEventListener.EventDispatcher,
                second as DrmSessionEventListener
            )
            else -> ApiTask.b(first as CompletionHandler<Any?>, second as ExecutionException)
        }
    }
}
