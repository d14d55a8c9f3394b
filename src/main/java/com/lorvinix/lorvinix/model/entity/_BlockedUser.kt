package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a BlockedUser as the API sends it; the domain BlockedUser is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _BlockedUser(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("banned_user")
    val banned_user: _User? = null,

    @SerializedName("created_at")
    val created_at: Date? = null
)
