/*
 * Describes a location with two named and coded levels, a display name and a site id. Gson maps
 * each camelCase property from its snake_case JSON key.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null, so every listed value is expected in the source data.
 */
data class _Location(
    val type: String,
    val id: Int,
    @SerializedName("level1_name")
    val level1Name: String,
    @SerializedName("level1_code")
    val level1Code: String,
    @SerializedName("level2_name")
    val level2Name: String,
    @SerializedName("level2_code")
    val level2Code: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("site_id")
    val siteId: Int
)
