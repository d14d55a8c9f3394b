/*
 * Screen contract a venue presenter drives: shows, timetables, a timetable detail, errors,
 * messages, loading and empty states.
 */
package app.timetable

import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Timetable

interface VenueListView {
    fun showShows(venueUiModels: List<Show>)
    fun showTimetables(timetables: List<Timetable>)
    fun showTimetableError(messageId: Int)
    fun showTimetableDetail(timetable: Timetable)
    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
}
