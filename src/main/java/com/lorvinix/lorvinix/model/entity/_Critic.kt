package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a Critic as the API sends it; the domain Critic is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Critic(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("page_id")
    val pageId: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("motto")
    val motto: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("cover")
    val cover: String? = null,

    @SerializedName("last_review_at")
    val lastReviewAt: Date? = null,

    @SerializedName("genres")
    val genres: List<Int>? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null
)
