package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Gson entity of a SubscriptionItem as the API sends it; the domain SubscriptionItem is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _SubscriptionItem(
    @SerializedName("playable_item")
    val playableItem: PlayableItem? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null
)
