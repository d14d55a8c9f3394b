/*
 * Holds per-field validation messages from an artist profile upload response, read by Gson through
 * the snake_case keys, and flattens them into one display string. toString(context) visits the
 * fields in a fixed order and gives each present list a localized heading in corner brackets, on a
 * line of its own.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.R

data class UploadArtistProfileError(

    @SerializedName("artist_type")
    val artistType: List<String>? = null,
    @SerializedName("formation_date")
    val formationDate: List<String>? = null,
    @SerializedName("show_formation_date_type")
    val showFormationDateType: List<String>? = null,

    @SerializedName("members")
    val artistMembers: List<ArtistMemberError>? = null

) {

    /**
     * Null lists are skipped, but an empty list still prints its heading. The result is empty when
     * every field is null, and otherwise ends with a newline.
     */
    fun toString(context: Context): String {
        val stringBuilder = StringBuilder()

        artistType?.let {
            stringBuilder.append("「").append(context.getString(R.string.artist_label_artis_type)).append("」 ")
                .append(it.joinToString()).append("\n")
        }

        formationDate?.let {
            stringBuilder.append("「").append(context.getString(R.string.formation_date)).append("」 ")
                .append(it.joinToString()).append("\n")
        }

        showFormationDateType?.let {
            stringBuilder.append("「").append(context.getString(R.string.artist_label_formation_type)).append("」 ")
                .append(it.joinToString()).append("\n")
        }

        // Each member's title errors repeat the members heading, while its non-field errors get a
        // line with no heading.
        artistMembers?.forEach {
            it.title?.let {
                stringBuilder.append("「").append(context.getString(R.string.artist_label_members)).append("」 ")
                    .append(it.joinToString()).append("\n")
            }
            it.nonFieldErrors?.let {
                stringBuilder.append(it.joinToString())
                    .append("\n")
            }
        }

        return stringBuilder.toString()
    }
}
