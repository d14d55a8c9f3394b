/*
 * Wraps a Kotlin function as the Material date picker's positive-button listener, so the confirmed
 * start and end pair reaches the callback unchanged.
 */
package app.hilt

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveClickAdapter(private val callback: (Pair<Long, Long>) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        callback(selection)
    }
}
