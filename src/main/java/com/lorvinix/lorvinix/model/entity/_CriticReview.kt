package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.Feed

/**
 * Gson entity of a CriticReview as the API sends it; the domain CriticReview is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _CriticReview(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("feed")
    val feed: Feed,

    @SerializedName("critic")
    val critic: _Critic
)
