package app.db.venueactivity

import app.db.venue.VenueActivityDao
import com.lorvinix.lorvinix.db.AppDatabase
import dispatcher.DispatcherProvider
import javax.inject.Inject

/**
 * Holds the venue activity DAO of the app database for VenueActivityRepository, with the
 * dispatchers its reads and writes run on.
 */
class VenueActivityDaoHelper @Inject constructor(
    appDatabase: AppDatabase,
    val dispatcherProvider: DispatcherProvider
) {
    /** Fetched once, when the helper is built. */
    val venueActivityDao: VenueActivityDao = appDatabase.venueActivityDao()
}
