package permission2

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Dialog button handler whose [kind] picks the branch, and [target] must be the type that branch
 * casts it to: 2 drops the upload dialog of an [ExportVideoActivity], any other kind posts the
 * prize draw of a [PostFeedActivity] once its confirmation dialog is accepted.
 */
class ExplanationClickDispatcher(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> (target as ExportVideoActivity).stopRecording()
            // A new prize draw is posted once the artist confirms it (the post button asks first).
            else -> (target as PostFeedActivity).presenter.clearSelection()
        }
    }
}
