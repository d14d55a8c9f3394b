/*
 * Date-set callback that writes the picked date into a shared Calendar, then opens an
 * HourPickerDialog. That dialog's TimePickCallback receives the same Calendar, so the date chosen
 * here and the hour chosen next end up in one value.
 */
package app.postfeed

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.ui.anim.HourPickerDialog
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import java.util.Calendar

class DatePickListener(private val calendar: Calendar, private val activity: PostFeedActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        with(activity) {
            // DatePicker months are zero-based, as Calendar.set expects, so month passes through
            // unchanged. The time fields are left as they were.
            calendar.set(year, month, dayOfMonth)
            // The calendar's current hour becomes the dialog's initial hour.
            val time = calendar.get(Calendar.HOUR_OF_DAY)
            HourPickerDialog(
                this,
                time,
                TimePickCallback(calendar, activity)
            ).dialog.show()
        }
    }
}
