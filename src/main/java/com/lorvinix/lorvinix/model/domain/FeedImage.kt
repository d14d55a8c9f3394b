/*
 * Immutable feed image record that is parcelable through @Parcelize and copied field by field from
 * an _FeedImage entity; only image and order are non-null.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

import com.lorvinix.lorvinix.model.entity._FeedImage

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedImage(
    @JvmField val type: String?,
    @JvmField val id: String?,
    @JvmField val image: String,
    @JvmField val order: Int
) : Parcelable {
    constructor(entity: _FeedImage) : this(
        type = entity.type,
        id = entity.id,
        image = entity.image,
        order = entity.order
    )
}
