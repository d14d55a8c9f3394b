package permission2

import android.content.DialogInterface
import app.ui.anim.HourPickerDialog
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity

/**
 * Dialog button handler whose [kind] picks the branch, and [target] must be the type that branch
 * casts it to: 1 hands the hour picked in a [HourPickerDialog] to its listener, 2 closes a
 * [LanroFenSongsActivity] and drops its unsaved changes.
 */
class ListenerClickDispatcher(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as HourPickerDialog).let { it.listener.onHourSelected(it.binding.picker.value) }
            else -> (target as LanroFenSongsActivity).finish()
        }
    }
}
