/*
 * Declares the operations a venue activity presenter offers its view: lookups of the current
 * timetable, stages, shows and liked shows, plus timetable selection, alarm syncing and loading.
 */
package app.compat

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Show

interface VenueActivityContract : Lifecycle2 {

    fun getCurrentTimetableEndTime(): Long?

    fun getStageColor(stageId: Int): Int?

    fun getReminderTime(): Long?

    fun findShow(showId: Int): Show?

    fun getStageName(stageId: Int): String?

    fun containsShow(showId: Int): Boolean

    fun selectTimetable(timetableId: String)

    fun syncAlarms(venueActivityId: String)

    fun loadVenueActivity(venueActivityId: String)
}
