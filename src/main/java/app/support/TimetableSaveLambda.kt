package app.support

import R.InsertTimetableCoroutine
import com.lorvinix.lorvinix.model.domain.Timetable
import kotlinx.coroutines.withContext

class TimetableSaveLambda(
    val owner: TimetableOwner,
    val timetable: Timetable?,
) {
    /**
     * Suspends until the insert finishes on the repository's io dispatcher. Throws if timetable is
     * null.
     */
    suspend fun save() {
        withContext(
            context = owner.repository.dispatcherProvider.io(),
            block =  InsertTimetableCoroutine(owner.repository, timetable!!, null)
        )
    }

}
