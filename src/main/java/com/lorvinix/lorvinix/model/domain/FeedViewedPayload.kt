/*
 * Gson body listing viewed feed ids, serialized under the key feed_ids.
 */
package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName

data class FeedViewedPayload(
    @SerializedName("feed_ids")
    val feedIds: List<String>
)
