/*
 * On dialog cancel, sets the presenter's tempFilesCreated flag and then finishes the export
 * activity.
 */
package app.hilt.activity5

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

class ExportVideoCancelListener(
    private val activity: ExportVideoActivity
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.presenter.tempFilesCreated = true
        activity.finish()
    }
}
