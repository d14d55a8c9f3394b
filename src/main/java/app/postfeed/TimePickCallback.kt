/*
 * Hour callback that completes a Calendar whose date was already set, then passes the resulting
 * Date to the presenter's setReleaseDate.
 */
package app.postfeed

import app.ui.anim.HourPickerDialog
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import java.util.Calendar

class TimePickCallback(private val calendar: Calendar, private val activity: PostFeedActivity) : HourPickerDialog.OnHourSelectedListener {

    override fun onHourSelected(hour: Int) {
        with(activity) {
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            // Minutes and seconds are cleared so the release time falls on the hour. Choosing hour
            // 14 yields 14:00:00 on the picked date.
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            presenter.setReleaseDate(calendar.time)
        }
    }
}
