package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a VenueActivity as the API sends it; the domain VenueActivity is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _VenueActivity(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("venue_name")
    val venueName: String? = null,

    @SerializedName("is_verified")
    val isVerified: Boolean? = null,

    @SerializedName("area")
    val area: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("place_id")
    val placeId: String? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null,

    @SerializedName("share_count")
    val shareCount: Int? = null,

    @SerializedName("participants_count")
    val participantsCount: Int? = null,

    @SerializedName("is_participant")
    val isParticipant: Boolean? = null,

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("comment_count")
    val commentCount: Int? = null,

    @SerializedName("lineup_names")
    val lineupNames: List<String>? = null,

    @SerializedName("is_ended")
    val isEnded: Boolean? = null,

    @SerializedName("active_status")
    val activeStatus: Int? = null,

    @SerializedName("timetables")
    val timetables: List<_Timetable>? = null,

    @SerializedName("stages")
    val stages: List<_Stage>? = null,

    @SerializedName("lineups_count")
    val lineupsCount: Int? = null
) : _OngoingActivity
