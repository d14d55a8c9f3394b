/*
 * Parcelable domain campaign, one kind of OngoingActivity, copied field by field from a _Campaign
 * entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Campaign
import java.util.Date
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Campaign(
    val id: String,
    val type: String,
    val image: String,
    val link: String,
    val startTime: Date,
    val endTime: Date
) : Parcelable, OngoingActivity {
    constructor(entity: _Campaign): this(
        id = entity.id,
        type = entity.type,
        image = entity.image,
        link = entity.link,
        startTime = entity.startTime,
        endTime = entity.endTime
    )
}
