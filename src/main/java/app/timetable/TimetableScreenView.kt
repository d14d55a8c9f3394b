package app.timetable

/**
 * The festival timetable screen as its presenter drives it: the [VenueListView] of the timetable
 * presenter (app.compat.VenueActivityPresenter), which shows the festival's name as the screen's
 * title, its days, the chosen day's shows, the shows the user liked, and the error and empty
 * states. It also checks that show reminders may be scheduled as exact alarms.
 */
interface TimetableScreenView : VenueListView {

    fun showTimetableDetailEmpty()

    fun showEmptyState()

    /** The presenter's empty state is this screen's. */
    override fun showEmptyView() = showEmptyState()

    fun checkExactAlarmPermission()
}
