/*
 * Handles the export dialog's buttons by index. Index 0 shares the presenter's shareUri, uploading
 * or saving according to upload, then starts the upload step. Index 1 finishes the activity.
 * Nothing happens when shareUri is null or for any other index.
 */
package app.hilt.activity5

import android.content.DialogInterface
import app.share.ShareAction
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

class ExportDialogClickListener(
    private val activity: ExportVideoActivity,
    private val upload: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> {
                val shareUri = activity.presenter.shareUri
                if (shareUri != null) {
                    val action = ShareAction(activity.presenter.eventTracker, activity.presenter.song, activity.presenter.apiManager)
                    if (upload) activity.presenter.view.uploadVideo(action, shareUri)
                    else activity.presenter.view.saveVideo(action, shareUri)
                    activity.presenter.view.startUpload()
                }
            }

            1 -> {
                activity.finish()
            }
        }
    }
}
