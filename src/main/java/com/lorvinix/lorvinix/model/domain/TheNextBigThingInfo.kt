/*
 * Groups a year and month with one venue activity and its lineup entries, built from a
 * _TheNextBigThingInfo entity.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

import com.lorvinix.lorvinix.model.entity._TheNextBigThingInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TheNextBigThingInfo constructor(
    val year: String?,
    val month: String?,
    val activity: VenueActivity?,
    val lineups: List<VenueActivityLineUp>?
) : Parcelable {
    /**
     * Converts nested entities to domain objects; a null activity or lineup list stays null rather
     * than becoming empty.
     */
    constructor(
        thenextbigthinginfo: _TheNextBigThingInfo
    ) : this(
        year = thenextbigthinginfo.year,
        month = thenextbigthinginfo.month,
        activity = thenextbigthinginfo.activity?.let { VenueActivity(it) },
        lineups = thenextbigthinginfo.lineups?.map { VenueActivityLineUp(it) }
    )

}
