/*
 * Artist profile read from JSON: an id, optional type and formation-date fields, and a list of
 * _ArtistMember entries.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * artistType and showFormationDateType are raw nullable Ints, while members is declared non-null.
 */
data class _ArtistProfile(

        @SerializedName(value = "id")
        val id: Int,

        @SerializedName(value = "artist_type")
        val artistType: Int?,

        @SerializedName(value = "formation_date")
        val formationDate: LocalDate?,

        @SerializedName(value = "show_formation_date_type")
        val showFormationDateType: Int?,

        @SerializedName(value = "members")
        val members: List<_ArtistMember>
)
