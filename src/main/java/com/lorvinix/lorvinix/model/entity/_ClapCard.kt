package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a ClapCard as the API sends it; the domain ClapCard is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ClapCard(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("clap_card_master")
    val clapCardMaster: _ClapCardMaster? = null,

    @SerializedName("clap_count")
    val clapCount: Int? = null,

    @SerializedName("comment")
    val comment: _Comment? = null,

    @SerializedName("thank_text")
    val thankText: String? = null,

    @SerializedName("thank_image")
    val thankImage: String? = null,

    @SerializedName("thank_link_title")
    val thankLinkTitle: String? = null,

    @SerializedName("thank_link")
    val thankLink: String? = null,

    @SerializedName("serial_number")
    val serialNumber: String? = null,

    @SerializedName("clap_style")
    val clapStyle: _ClapStyle? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null
)
