/*
 * Gson-mapped show entry that combines a time range, a domain-layer Stage and nested lineup
 * entities.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.Stage
import java.util.Date

/**
 * start_time and end_time become Date values, and every field is nullable.
 */
data class _Show(
        val id: Int?,
        val type: String?,
        val name: String?,
        @SerializedName("start_time")
        val startTime: Date?,
        @SerializedName("end_time")
        val endTime: Date?,
        val stage: Stage?,
        val lineups: List<_Lineup>?
)
