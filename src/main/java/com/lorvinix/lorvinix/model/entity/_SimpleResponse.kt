package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of an API answer that carries only a message.
 */
data class _SimpleResponse(@SerializedName("detail") val detail: String? = null)
