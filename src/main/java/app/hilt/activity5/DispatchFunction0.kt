/*
 * Bundles several unrelated no-argument callbacks into one function object: the type code picks a
 * branch, and target is cast to the class that branch needs, so a target of the wrong class throws
 * ClassCastException. Type 0 builds and returns a cancelable encoding-progress dialog whose
 * cancellation goes to ExportVideoCancelListener. Types 3, 4 and 5 call into a studio, live-audio
 * or merchandise fragment and return Unit, and every other code writes a preference flag. Codes 1
 * and 2 have no branch of their own.
 */
package app.hilt.activity5

import app.core.AppPreferences
import app.fragment.support.StudioInteractionFragment
import app.hilt.fragment5.LiveAudioFragment
import app.merchandise2.MerchandiseFragment
import app.ui.anim.ProgressAlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Runs one of several small callbacks, chosen by [type], on the captured [target].
 */
class DispatchFunction0(
    val target: Any?,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val activity = target as ExportVideoActivity
                val progressAlertDialog = ProgressAlertDialog(activity)
                progressAlertDialog.setTitle(R.string.export_video_encoding)
                // Cancelable, so the back key can cancel the dialog and fire the cancel listener
                // set on the next line.
                progressAlertDialog.setCancelable(true)
                progressAlertDialog.setOnCancelListener(ExportVideoCancelListener(activity))
                return progressAlertDialog
            }
            3 -> {
                val fragment = target as StudioInteractionFragment
                fragment.presenter.switchModeStudio2Member()
                return Unit
            }
            4 -> {
                val fragment = target as LiveAudioFragment
                fragment.closeScreen()
                return Unit
            }
            5 -> {
                val fragment = target as MerchandiseFragment
                fragment.presenter.refresh()
                return Unit
            }
            else -> {
                // Any type other than 0 and 3 to 5, including negatives, lands here. apply() writes the
                // preference asynchronously.
                val preferenceManager = target as AppPreferences
                preferenceManager.preferences.edit().putBoolean("HAS_DENIED_NOTIFICATION_WHEN_LAUNCH", true).apply()
                return Unit
            }
        }
    }
}
