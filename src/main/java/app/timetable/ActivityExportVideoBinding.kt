package app.timetable

import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Timetable

/**
 * The festival timetable screen as its presenter drives it: the festival's name, its days, the
 * chosen day's shows, the shows the user liked, and the error and empty states. It also checks
 * that show reminders may be scheduled as exact alarms.
 */
interface ActivityExportVideoBinding {
    /** Shows the festival's name as the screen's title. */
    fun showMessage(name: String)

    fun showShows(likedShowList: List<Show>)

    fun showTimetables(festivalDays: List<Timetable>)

    fun showTimetableDetail(timetable: Timetable)

    fun showTimetableDetailEmpty()

    fun showEmptyState()

    fun hideLoading()

    fun showTimetableError(code: Int)

    fun checkExactAlarmPermission()
}
