/*
 * Link-preview data for a feed post, parcelable through @Parcelize and copied from an
 * _FeedOpenGraph entity.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

import com.lorvinix.lorvinix.model.entity._FeedOpenGraph

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedOpenGraph(
    @JvmField val image: String?,
    @JvmField val url: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val netloc: String?
) : Parcelable {
    constructor(entity: _FeedOpenGraph) : this(
        image = entity.image,
        url = entity.url,
        title = entity.title,
        description = entity.description,
        netloc = entity.netloc
    )

    /**
     * True only when all five fields are null; an empty string still counts as present.
     */
    fun isEmpty() = image == null && url == null && title == null && description == null && netloc == null
}
