/*
 * Describes a timetable slot, with its start and end times and a nested _Show list, as Gson reads
 * it.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only type and id lack null defaults.
 */
data class _Timetable(
        val type: String,
        val id: String,
        val order: String? = null,
        @SerializedName("start_time")
        val startTime: Date? = null,
        @SerializedName("end_time")
        val endTime: Date? = null,
        @SerializedName("last_modified")
        val lastModified: Date? = null,
        val shows: List<_Show>? = null
)
