package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.ContestAwards

/**
 * Gson entity of a song's award list.
 */
data class _Awards(@SerializedName("results") val results: List<ContestAwards>? = null)
