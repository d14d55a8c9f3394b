package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a TheNextBigThingInfo as the API sends it; the domain TheNextBigThingInfo is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _TheNextBigThingInfo(
    @SerializedName("year")
    val year: String? = null,

    @SerializedName("month")
    val month: String? = null,

    @SerializedName("activity")
    val activity: _VenueActivity? = null,

    @SerializedName("lineups")
    val lineups: List<_VenueActivityLineUp>? = null
)
