package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a clap record.
 */
data class _ClapHistory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("user") val user: _User? = null,
    @SerializedName("song") val song: _Song? = null,
    @SerializedName("clap_count") val clapCount: Int? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
