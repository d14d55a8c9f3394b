/*
 * Builds, without showing it, an AlertDialog holding a NumberPicker over hours 0 to 23 labelled
 * "HH:00", starting at the given hour. The confirm button is wired through ListenerClickDispatcher
 * with tag 1, and the other button only closes the dialog.
 */
package app.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.binding.LinearPickerBinding
import com.lorvinix.lorvinix.R
import permission2.ListenerClickDispatcher

class HourPickerDialog(context: Context, hour: Int, val listener: OnHourSelectedListener) {
    val dialog: AlertDialog

    val binding: LinearPickerBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.linear_picker, null, false)
        // Looked up by ID, so a layout without the picker fails at once with the resource name.
        val picker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.picker)
        if (picker == null) {
            val resourceName = view.resources.getResourceName(R.id.picker)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = LinearPickerBinding(view as LinearLayout, picker)

        picker.minValue = 0
        picker.maxValue = 23
        picker.value = hour
        // Labels line up with values 0..23 by index, one per value, so value 7 shows "07:00".
        picker.displayedValues = Array(24) {
            "%02d:00".format(it)
        }

        // Created here but not shown; callers open it through dialog.
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.channel_notification_time)
            .setView(binding.root)
            .setPositiveButton(R.string.global_confirm, ListenerClickDispatcher(this, 1))
            .setNegativeButton(R.string.global_check, null)
            .create()
    }

    interface OnHourSelectedListener {
        fun onHourSelected(hour: Int)
    }
}
