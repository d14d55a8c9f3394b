/*
 * Converts the given domain Timetable to a record and inserts it through the repository's DAO.
 */
package R

import com.lorvinix.lorvinix.model.db.TimetableRecord
import com.lorvinix.lorvinix.model.domain.Timetable

class InsertTimetableCoroutine(
  private val repository: TimetableRepository,
  private val timetable: Timetable
) {
  suspend operator fun invoke() {
    repository.timetableDao.insert(TimetableRecord(timetable))
  }
}
