/*
 * Wraps a domain venue activity in a database record and writes it through the DAO, replacing on
 * conflict.
 */
package app.db.venue

import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.domain.VenueActivity

fun VenueActivityRepository.insertVenueActivity(venueActivity: VenueActivity) {
    venueActivityDao.insert(VenueActivityRecord(venueActivity))
}
