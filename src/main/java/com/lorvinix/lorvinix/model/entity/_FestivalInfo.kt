package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import com.lorvinix.lorvinix.model.domain.Stage

/**
 * Gson entity of a FestivalInfo as the API sends it; the domain FestivalInfo is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FestivalInfo(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null,

    @SerializedName("stages")
    val stages: List<Stage>? = null,

    @SerializedName("days")
    val days: List<_FestivalDay>? = null
)
