/*
 * Declares the liked-shows timetable presenter's operations: exporting the list as shared images,
 * liking or unliking an activity, and loading its shows.
 */
package app.compat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.mvp.Lifecycle2

interface TimetableShareContract : Lifecycle2 {
    fun shareTimetableImage(context: Context, recyclerView: RecyclerView, onlyReminder: Boolean)
    fun likeVenueActivity(venueActivityId: String)
    fun unlikeVenueActivity(venueActivityId: String)
    fun loadTimetable(venueActivityId: String)
}
