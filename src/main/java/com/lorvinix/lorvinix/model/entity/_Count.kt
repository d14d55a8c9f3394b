package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a bare count.
 */
data class _Count(@SerializedName("count") val count: Int? = null)
