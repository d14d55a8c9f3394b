/*
 * Pairs a venue activity with its liked shows, both built from a database record; null liked-show
 * records give an empty list, never null.
 */
package app.core

import com.lorvinix.lorvinix.model.db.VenueActivityWithLikedShowRecord
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.VenueActivity

data class VenueActivityWithLikedShow(
    val venueActivity: VenueActivity,
    val likedShows: List<Show>
) {
    constructor(
        record: VenueActivityWithLikedShowRecord
    ) : this(
        venueActivity = VenueActivity(record.venueActivityRecord),
        likedShows = record.likedShowRecords?.map { Show(it) }.orEmpty()
    )
}
