package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a UserClapConfig as the API sends it; the domain UserClapConfig is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _UserClapConfig(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("agreement_accepted")
    val agreementAccepted: Boolean? = null,

    @SerializedName("clap_enabled")
    val clapEnabled: Boolean? = null,

    @SerializedName("is_freezed")
    val isFreezed: Boolean? = null,

    @SerializedName("clap_freezed_songs_count")
    val clapFreezedSongsCount: Int? = null,

    @SerializedName("clap_available_songs_count")
    val clapAvailableSongsCount: Int? = null,

    @SerializedName("clap_enabled_songs_count")
    val clapEnabledSongsCount: Int? = null
)
