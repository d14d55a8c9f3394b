/*
 * Carries artist type, formation date, its display mode and member changes as the JSON body of a
 * profile update.
 */
package artist.profile

import com.google.gson.annotations.SerializedName

data class ArtistProfileRequest(
    @SerializedName("artist_type") private val artistType: Int?,
    @SerializedName("formation_date") private val formationDate: String?,
    @SerializedName("show_formation_date_type") private val showFormationDateType: Int?,
    @SerializedName("members") private val members: List<ArtistMemberRequest>?
)
