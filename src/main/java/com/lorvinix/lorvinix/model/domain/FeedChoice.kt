/*
 * Holds one selectable choice of a feed, with its text, optional count and voted flag, as a
 * parcelable value built from its entity.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._FeedChoice
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedChoice(
    val type: String,
    val id: String,
    val text: String,
    val count: Int?,
    val isVoted: Boolean
) : Parcelable {
    /**
     * Copies each entity field one to one, and count stays nullable.
     */
    constructor(entity: _FeedChoice) : this(
        type = entity.type,
        id = entity.id,
        text = entity.text,
        count = entity.count,
        isVoted = entity.isVoted
    )
}
