/*
 * Holds one merchandise record as an immutable value that can be passed in a Parcel and used
 * wherever an OngoingActivity or FeedActionObject is expected. The secondary constructor builds it
 * from a _Merchandise entity, turning raw codes into enum values.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.core.Exclusive
import app.core.PublishStatus
import com.lorvinix.lorvinix.model.entity._Merchandise
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Merchandise(
    val id: Int,
    val type: String,
    val user: User,
    val name: String,
    val image: String?,
    val price: Int,
    val exclusive: Exclusive,
    val status: PublishStatus,
    val shortLink: String,
    val salesCount: Int,
    val createdAt: Date,
    val lastModified: Date,
    val publishedAt: Date?,
    val todayOrderCount: Int?,
    val paidCount: Int?

) : Parcelable, OngoingActivity, FeedActionObject {

    /**
     * Fails with IllegalArgumentException when no PublishStatus code equals entity.status. Null
     * todayOrderCount or paidCount become 0, so values built here never hold null in those fields,
     * though the primary constructor still allows it.
     */
    constructor(entity: _Merchandise) : this(
        id = entity.id,
        type = entity.type,
        user = User(entity.user),
        name = entity.name,
        image = entity.image,
        price = entity.price,
        exclusive = Exclusive.fromCode(entity.exclusive),
        status = PublishStatus.values().firstOrNull { it.code == entity.status } ?:
            throw IllegalArgumentException("Invalid MerchandiseStatus value: ${entity.status}"),
        shortLink = entity.shortLink,
        salesCount = entity.salesCount,
        createdAt = entity.createdAt,
        lastModified = entity.lastModified,
        publishedAt = entity.publishedAt,
        todayOrderCount = entity.todayOrderCount ?: 0,
        paidCount = entity.paidCount ?: 0
    )

}
