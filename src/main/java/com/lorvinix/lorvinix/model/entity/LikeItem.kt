package com.lorvinix.lorvinix.model.entity

import com.lorvinix.lorvinix.db.like.LikeRecord
import java.util.Date

/**
 * A like of the signed-in user: the liked item and when the like was made or last changed. T is
 * the item's class; a like read from a list of mixed items is made a GenericItem by
 * updateGenericLikeItemResults.
 */
data class LikeItem<T>(
    val id: String,
    val type: String,
    val likableItem: T,
    val enable: Boolean,
    val createdAt: Date,
    val lastModified: Date
) {
    /**
     * A stored like with the item rebuilt from the same row.
     */
    constructor(record: LikeRecord, likableItem: T) : this(
        record.id,
        record.type,
        likableItem,
        record.enable,
        record.createdAt,
        record.lastModified
    )

    companion object {
        /**
         * A like as the API sends it; missing dates count as the epoch and a missing flag as off.
         */
        operator fun <T> invoke(entity: _LikeItem<T>): LikeItem<T?> = LikeItem(
            entity.id.orEmpty(),
            entity.type.orEmpty(),
            entity.likableItem,
            entity.enable ?: false,
            entity.createdAt ?: Date(0),
            entity.lastModified ?: Date(0)
        )
    }
}
