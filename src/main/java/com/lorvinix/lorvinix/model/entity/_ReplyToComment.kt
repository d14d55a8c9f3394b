package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of the comment a reply answers, with its author.
 */
data class _ReplyToComment(
    @SerializedName("id") val id: String? = null,
    @SerializedName("user") val user: _User? = null
)
