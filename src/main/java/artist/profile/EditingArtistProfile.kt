/*
 * Holds a mutable snapshot of an artist profile's editable fields, built from a domain
 * ArtistProfile by the nested factory. As a data class it compares field by field, including the
 * member list element by element. Two snapshots built from the same profile are therefore equal
 * until one of them is edited.
 */
package artist.profile

import com.lorvinix.lorvinix.model.domain.ArtistProfile
import app.core.ArtistType
import app.core.DateDisplayMode
import java.time.LocalDate

data class EditingArtistProfile(
    var artistType: ArtistType? = null,
    var formationDate: LocalDate? = null,
    var showFormationDateType: DateDisplayMode? = null,
    var artistMembers: List<EditingArtistMember> = listOf(),
) {
    object EditingArtistProfileFactory {

        fun fromProfile(profile: ArtistProfile?): EditingArtistProfile {
            if (profile == null) {
                // With no profile, every field is null and the member list is empty.
                return EditingArtistProfile()
            }

            val artistType = profile.artistType
            val formationDate = profile.formationDate
            val showFormationDateType = profile.showFormationDateType
            val artistMembers = profile.artistMembers
            return EditingArtistProfile(
                artistType = artistType,
                formationDate = formationDate,
                showFormationDateType = showFormationDateType,
                artistMembers = artistMembers.map {
                    // Each member is copied into a new EditingArtistMember, so setting title on
                    // the copy leaves the profile's own members unchanged.
                    EditingArtistMember(
                        id = it.id,
                        user = it.user,
                        title = it.title,
                        name = it.name
                    )
                }
            )
        }
    }
}
