package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a FeedChoice as the API sends it; the domain FeedChoice is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FeedChoice(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("text")
    val text: String = "",

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("is_voted")
    val isVoted: Boolean = false
)
