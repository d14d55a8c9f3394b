/*
 * Injected holder that gets the timetable DAO from the app database once, at construction.
 */
package R

import com.lorvinix.lorvinix.db.AppDatabase
import dispatcher.DispatcherProvider
import javax.inject.Inject

class TimetableRepository @Inject constructor(
  appDatabase: AppDatabase,
  val dispatcherProvider: DispatcherProvider
) {
  val timetableDao: TimetableDao = appDatabase.timetableDao()
}
