/*
 * Runs one of five actions chosen by kind when a dialog button is pressed, casting target to the
 * type that kind expects: clearing an edit fragment's image, finishing the splash or studio
 * activity, reporting a rationale dismissal, or invoking a lambda. Which button was pressed is
 * ignored, and a target of the wrong type throws ClassCastException.
 */
package app.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.SplashActivity
import permission2.RationaleDialogListener

// Shared dialog button listener; kind selects which captured action runs.
class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val frag = target as PlayableItemEditFragment<*>
                frag.clearImage()
            }
            1 -> {
                val activity = target as SplashActivity
                activity.finish()
            }
            2 -> {
                val listener = target as RationaleDialogListener
                listener.onRationaleDismiss()
            }
            3 -> {
                val activity = target as StudioActivity
                activity.finish()
            }
            else -> {
                val action = target as () -> Unit
                action()
            }
        }
    }
}
