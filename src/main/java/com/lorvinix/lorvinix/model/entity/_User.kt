package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.Profile

/**
 * Gson entity of a User as the API sends it; the domain User is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _User(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("profile")
    val profile: Profile? = null,

    @SerializedName("user_clap_config")
    val userClapConfig: _UserClapConfig? = null,

    @SerializedName("is_staff")
    val isStaff: Boolean? = null,

    @SerializedName("is_follow")
    val isFollow: Boolean? = null,

    @SerializedName("lorderio")
    val lorderio: _LordeRio? = null,

    @SerializedName("is_lorderio_member")
    val isLorderioMember: Boolean? = null,

    @SerializedName("association")
    val association: _Association? = null,

    @SerializedName("date_joined")
    val dateJoined: String? = null,

    @SerializedName("artist_profile")
    val artistProfile: _ArtistProfile? = null
)
