/*
 * Room query result that pairs one venue activity row with every liked show row whose
 * venueActivityId equals its id.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Embedded
import androidx.room.Relation

data class VenueActivityWithLikedShowRecord(
    @Embedded
    val venueActivityRecord: VenueActivityRecord,
    @Relation(
        parentColumn = "id",
        entityColumn = "venueActivityId"
    )
    val likedShowRecords: List<LikedShowRecord>?
)
