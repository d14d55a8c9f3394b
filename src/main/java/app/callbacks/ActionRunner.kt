/*
 * Wraps a target and an integer kind as a no-argument callable whose invoke casts the target to
 * the type that kind expects and runs one action, returning Unit or, for kind 3, a measured
 * height.
 */
package app.callbacks

import android.graphics.Rect
import app.playlist.edit.EditSongPresenter
import app.playlist.edit.MultiActionTask
import app.util.time.DatePattern
import app.timeline.decoration.TimeScaleDecoration
import app.util.formatDate
import app.util.startHomeActivity
import java.util.Date

class ActionRunner(
    val target: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val b1 = target
        // Kinds 0 to 3 are handled explicitly. Any other value throws.
        return when (kind) {
            0 -> {
                // A target of the wrong type for its kind fails at its cast with
                // ClassCastException.
                val receiver = b1 as DeleteAccountSuccessFragment
                receiver.hostActivity().startHomeActivity()
                Unit
            }
            1 -> {
                val runnable = b1 as () -> Unit
                runnable()
                Unit
            }
            2 -> {
                val target = b1 as EditSongPresenter
                val task = MultiActionTask(target, 0)
                // The task is built at once but runs only if the menu calls back.
                target.view.showSongPrivacyMenu { task() }
                Unit
            }
            3 -> {
                val receiver = b1 as TimeScaleDecoration
                val system = System.currentTimeMillis()
                val msg = Date(system).formatDate(format = DatePattern.HOUR_MIN)
                val rect = Rect()
                receiver.labelPaint.getTextBounds(msg, 0, msg.length, rect)
                // This is the pixel height of the current hour-and-minute label as drawn with
                // labelPaint, returned boxed as Any.
                rect.height()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
