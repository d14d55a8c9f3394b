package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._Location
import kotlinx.android.parcel.Parcelize

/**
 *  Location Model
 */
@Parcelize
data class Location(
    val type: String,
    val id: Int,
    @SerializedName("level1_name") val level1Name: String,
    @SerializedName("level1_code") val level1Code: String,
    @SerializedName("level2_name") val level2Name: String,
    @SerializedName("level2_code") val level2Code: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("site_id") val siteId: Int
) : Parcelable {
    /**
     * Constructor to convert from entity object
     */
    constructor(entity: _Location) : this(
        type = entity.type,
        id = entity.id,
        level1Name = entity.level1Name,
        level1Code = entity.level1Code,
        level2Name = entity.level2Name,
        level2Code = entity.level2Code,
        displayName = entity.displayName,
        siteId = entity.siteId
    )
}
