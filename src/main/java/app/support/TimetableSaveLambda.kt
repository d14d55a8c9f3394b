/*
 * Inserts one timetable on the IO dispatcher supplied by the owner's timetableDaoHelper and
 * suspends the caller until the insert finishes. A null timetable throws there.
 */
package app.support

import R.InsertTimetableCoroutine
import com.lorvinix.lorvinix.model.domain.Timetable
import kotlinx.coroutines.withContext

class TimetableSaveLambda(
    val owner: VenueActivityRepository,
    val timetable: Timetable?,
) {
    suspend fun save() {
        withContext(
            context = owner.timetableDaoHelper.dispatcherProvider.ioDispatcher(),
            block = { InsertTimetableCoroutine(owner.timetableDaoHelper, timetable!!)() }
        )
    }

}
