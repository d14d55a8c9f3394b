/*
 * Injectable holder for the database's venue activity DAO and a dispatcher provider. The fetch and
 * insert extensions reach the DAO through it.
 */
package app.db.venue

import com.lorvinix.lorvinix.db.AppDatabase
import dispatcher.DispatcherProvider
import javax.inject.Inject

class VenueActivityRepository @Inject constructor(
        appDatabase: AppDatabase,
        val dispatcherProvider: DispatcherProvider
) {

    val venueActivityDao: VenueActivityDao = appDatabase.venueActivityDao()

}
