package artist.profile

import com.lorvinix.lorvinix.model.domain.ArtistProfile
import app.core.DateDisplayMode

class ArtistProfileState(
    val artistProfile: ArtistProfile?
) {
    /**
     * Each call builds a new object, so editing currentState leaves initialState as the baseline
     * for comparison.
     */
    val initialState = EditingArtistProfile.EditingArtistProfileFactory.fromProfile(artistProfile)
    val currentState = EditingArtistProfile.EditingArtistProfileFactory.fromProfile(artistProfile)

    fun hasChanges(): Boolean {
        // without a profile, a state still equal to the empty one counts as unchanged
        val emptyState = EditingArtistProfile(showFormationDateType = DateDisplayMode.HIDDEN, artistMembers = listOf())
        if (artistProfile == null && emptyState == currentState) {
            return false
        }
        return initialState != currentState
    }
}
