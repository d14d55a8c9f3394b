/*
 * Loads the timetable record with this id and wraps it as a domain Timetable, or returns null.
 */
package R

import com.lorvinix.lorvinix.model.domain.Timetable

class FindTimetableByIdCoroutine(
  private val repository: TimetableRepository,
  private val id: String
) {
  suspend operator fun invoke(): Timetable? =
    repository.timetableDao.findById(id)?.let { Timetable(it) }
}
