package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a SongFeatureUser as the API sends it; the domain SongFeatureUser is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _SongFeatureUser(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("is_confirmed")
    val isConfirmed: Boolean = false,

    @SerializedName("is_rejected")
    val isRejected: Boolean = false
)
