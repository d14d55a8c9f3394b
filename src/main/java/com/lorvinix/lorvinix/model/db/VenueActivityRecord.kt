/*
 * Stores a venue activity as one Room row in the venue_activity table, built from the domain
 * VenueActivity by the secondary constructor. The nested user's fields become columns prefixed
 * user_, and list-valued fields are turned into storable column values by the registered type
 * converters.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.lorvinix.lorvinix.model.domain.VenueActivity
import app.data.converters.IntegerConverter
import app.data.converters.StageListConverter
import app.data.converters.TimetableListConverter
import java.util.Date

@Entity(tableName = "venue_activity")
@TypeConverters(
    StageListConverter::class,
    TimetableListConverter::class,
    IntegerConverter::class
)
/**
 * Every parameter has a default, so Room can build an instance with no arguments. commentCount is
 * the only var, so it alone can change after construction.
 */
data class VenueActivityRecord(
    @PrimaryKey val id: String = "",
    val type: String = "",
    val name: String? = null,
    val image: String? = null,
    val url: String? = null,
    val startTime: Date? = null,
    val venueName: String? = null,
    val isVerified: Boolean = false,
    val area: String? = null,
    val city: String? = null,
    val address: String? = null,
    val placeId: String? = null,
    val lastModified: Date? = null,
    val shareCount: Int? = null,
    val participantsCount: Int? = null,
    val isParticipant: Boolean = false,
    @Embedded(prefix = "user_") val user: UserRecord? = null,
    val description: String? = null,
    val createdAt: Date? = null,
    var commentCount: Int? = null,
    val lineupNames: List<String>? = null,
    val isEnded: Boolean = false,
    val activeStatus: Int? = null,
    val timetables: List<TimetableRecord>? = null,
    val stages: List<StageRecord>? = null,
    val lineupsCount: Int? = null
) {
    /**
     * Arguments are passed by position, so their order must match the primary constructor's
     * parameters. activeStatus is stored as its Int value. Null timetables or stages stay null,
     * while non-null lists are converted element by element.
     */
    constructor(domain: VenueActivity) : this(
        domain.id,
        domain.type,
        domain.name,
        domain.image,
        domain.url,
        domain.startTime,
        domain.venueName,
        domain.isVerified,
        domain.area,
        domain.city,
        domain.address,
        domain.placeId,
        domain.lastModified,
        domain.shareCount,
        domain.participantsCount,
        domain.isParticipant,
        UserRecord(domain.user),
        domain.description,
        domain.createdAt,
        domain.commentCount,
        domain.lineupNames,
        domain.isEnded,
        domain.activeStatus.value,
        domain.timetables?.map { TimetableRecord(it) },
        domain.stages?.map { StageRecord(it) },
        domain.lineupsCount
    )
}
