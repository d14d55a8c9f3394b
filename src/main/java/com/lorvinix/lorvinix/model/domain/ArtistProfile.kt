/*
 * Converts a stored artist profile record into a parcelable domain value. It turns the numeric
 * type and date-display codes into enum constants by position, and maps each member record through
 * ArtistMember.from.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.core.ArtistType
import app.core.DateDisplayMode
import com.lorvinix.lorvinix.model.entity._ArtistProfile
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArtistProfile(
    val id: Int,
    val artistType: ArtistType?,
    val formationDate: LocalDate?,
    val showFormationDateType: DateDisplayMode?,
    val artistMembers: List<ArtistMember>
) : Parcelable {
    companion object {
        /**
         * Each non-null code is used as an index into the enum's entries, so code 0 gives the
         * first constant. A code outside that range throws, and a null code stays null.
         */
        fun from(artistProfile: _ArtistProfile): ArtistProfile {
            return ArtistProfile(
                id = artistProfile.id,
                artistType = artistProfile.artistType?.let { ArtistType.entries[it.toInt()] },
                formationDate = artistProfile.formationDate,
                showFormationDateType = artistProfile.showFormationDateType?.let {
                    DateDisplayMode.entries[
                        it.toInt()
                    ]
                },
                artistMembers = artistProfile.members.map { ArtistMember.from(it) }
            )
        }
    }
}
