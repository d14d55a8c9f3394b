package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import com.lorvinix.lorvinix.model.domain.User

/**
 * Gson entity of a Giveaway as the API sends it; the domain Giveaway is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Giveaway(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null,

    @SerializedName("join_limit")
    val joinLimit: Int? = null,

    @SerializedName("cover")
    val cover: String? = null,

    @SerializedName("large_cover")
    val largeCover: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("enable")
    val enable: Boolean? = null,

    @SerializedName("user")
    val user: User? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null,

    @SerializedName("is_join")
    val isJoin: Boolean? = null,

    @SerializedName("share_count")
    val shareCount: Int? = null
)
