/*
 * Suspending lookup of one venue activity row by id, returning null when no row matches.
 */
package app.db.venue

import com.lorvinix.lorvinix.model.db.VenueActivityRecord

suspend fun VenueActivityRepository.fetchVenueActivity(venueActivityId: String): VenueActivityRecord? {
    return venueActivityDao.loadVenueActivity(venueActivityId)
}
