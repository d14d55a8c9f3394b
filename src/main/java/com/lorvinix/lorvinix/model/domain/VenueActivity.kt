/*
 * Holds one venue activity as a parcelable value that is read by feed, share and comment code. It
 * is built either from a nullable API entity or from a stored record, and each secondary
 * constructor maps fields in the primary constructor's order. Missing flags and counts fall back
 * to false or zero, and a missing status falls back to ON_TIME. Feed code reaches it through the
 * visitor hook, and share screens wrap it in a display item.
 */
package com.lorvinix.lorvinix.model.domain

import app.display.ShareableItemDisplayModel
import app.display.VenueActivityItem
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.entity._VenueActivity
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.util.Date

@Parcelize
data class VenueActivity(
    override val id: String = "",
    override val type: String = "",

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
    override val user: User? = null,

    val description: String? = null,
    val createdAt: Date? = null,
    override var commentCount: Int = 0,

    val lineupNames: List<String>? = null,
    val isEnded: Boolean = false,
    val activeStatus: ActiveStatus = ActiveStatus.ON_TIME,
    val timetables: List<Timetable>? = null,
    val stages: List<Stage>? = null,
    val lineupsCount: Int? = null

): ShareableItem, CommentableItem, Parcelable, FeedActionObject, OngoingActivity {

    /**
     * Double dispatch: the visitor learns the concrete type by having its VenueActivity overload
     * called.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitVenueActivity(this)
    }

    enum class ActiveStatus(val value: Int) {

        CANCELLED(0),
        ON_TIME(1),
        POSTPONED(2);

        companion object {
            /**
             * Looks up by the stored integer, so 2 gives POSTPONED; first throws
             * NoSuchElementException for any value without a matching constant.
             */
            fun from(value: Int): ActiveStatus = values().first { it.value == value }
        }
    }

    /**
     * A new VenueActivityItem wrapping this instance is created on each read.
     */
    override val shareableIemDisplayModel: ShareableItemDisplayModel
        get() = VenueActivityItem(this)

    /**
     * A null entity yields empty id and type, null optionals and ON_TIME, yet user is still a
     * constructed User. Each timetable also receives the parent entity's id.
     */
    constructor(entity: _VenueActivity?): this(
        entity?.id ?: "",
        entity?.type ?: "",
        entity?.name,
        entity?.image,
        entity?.url,
        entity?.startTime,
        entity?.venueName,
        entity?.isVerified ?: false,
        entity?.area,
        entity?.city,
        entity?.address,
        entity?.placeId,
        entity?.lastModified,
        entity?.shareCount,
        entity?.participantsCount,
        entity?.isParticipant ?: false,
        User(entity?.user),
        entity?.description,
        entity?.createdAt,
        entity?.commentCount ?: 0,
        entity?.lineupNames,
        entity?.isEnded ?: false,
        ActiveStatus.from(entity?.activeStatus ?: 1),
        entity?.let { entity.timetables?.map{ Timetable(it, entity.id) } },
        entity?.let { entity.stages?.map{ Stage(it) } },
        entity?.lineupsCount
    )

    /**
     * Unlike the entity path, timetables are built from the record alone, without the activity id,
     * and a null commentCount becomes 0.
     */
    constructor(record: VenueActivityRecord) : this(
        record.id,
        record.type,
        record.name,
        record.image,
        record.url,
        record.startTime,
        record.venueName,
        record.isVerified,
        record.area,
        record.city,
        record.address,
        record.placeId,
        record.lastModified,
        record.shareCount,
        record.participantsCount,
        record.isParticipant,
        User(record.user),
        record.description,
        record.createdAt,
        record.commentCount ?: 0,
        record.lineupNames,
        record.isEnded,
        ActiveStatus.from(record.activeStatus ?: 1),
        record.timetables?.map { Timetable(it) },
        record.stages?.map { Stage(it) },
        record.lineupsCount
    )
}
