/*
 * Callbacks the liked-shows presenter uses to drive the screen: the list or empty state, alarm
 * permission and sharing.
 */
package app.timetable

import com.lorvinix.lorvinix.model.domain.Show

interface LikedShowsView {
    fun showAlarmPermissionDialog()
    fun openShareSheet(shareIntent: android.content.Intent)
    fun setFestivalAlarmsEnabled(enabled: Boolean)
    fun showEmptyState()
    fun updateAlarmState(position: Boolean)
    fun canScheduleExactAlarms(): Boolean
    fun showShows(shows: List<Show>)
}
