package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a InvitationLinks as the API sends it; the domain InvitationLinks is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _InvitationLinks(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("url")
    val url: String = "",

    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("created_at")
    val createdAt: Date = Date(),

    @SerializedName("enable_limitation")
    val enableLimitation: Boolean = false,

    @SerializedName("redeem_limit")
    val redeemLimit: Int = 0,

    @SerializedName("redeemed_count")
    val redeemedCount: Int = 0
)
