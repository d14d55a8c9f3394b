package permission2

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Cancel handler of a waiting dialog; [target] must be the [ExportVideoActivity] that showed it
 * ([kind] 1), which closes when the wait is cancelled.
 */
class AppSettingCancelDispatcher(private val target: Any, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            1 -> (target as ExportVideoActivity).finish()
        }
    }
}
