/*
 * Holds one membership record that Gson builds from JSON, mapping snake_case keys onto Kotlin
 * properties through field-level SerializedName annotations.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * lordeRio is the only nullable field; createdAt stays raw text, while lastModified is parsed by
 * Gson's Date handling.
 */
data class _LordeRioMember(

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("user")
    val user: _User,

    @field:SerializedName("lorderio")
    val lordeRio: _LordeRio?,

    @field:SerializedName("inactive_days")
    val inactiveDays: Int,

    @field:SerializedName("today_is_active")
    val todayIsActive: Boolean,

    @field:SerializedName("created_at")
    val createdAt: String,

    @field:SerializedName("last_modified")
    val lastModified: Date

)
