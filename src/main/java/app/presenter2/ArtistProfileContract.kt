package app.presenter2

import app.core.ArtistType
import app.core.DateDisplayMode
import artist.profile.EditingArtistMember
import app.mvp.Lifecycle2
import java.time.LocalDate

/**
 * Calls from the artist profile editing screen to its presenter. The getters reflect the edited
 * values.
 */
interface ArtistProfileContract: Lifecycle2 {

    fun loadProfile()

    fun getCategory(): DateDisplayMode?

    fun getRole(): ArtistType?

    fun getMembers(): List<EditingArtistMember>

    fun getBirthday(): LocalDate?

    fun setMembers(members: List<EditingArtistMember>)

    fun setCategory(type: DateDisplayMode)

    fun setRole(type: ArtistType)

    fun setBirthday(date: LocalDate)

    fun saveProfile()

    /**
     * Decides whether leaving the screen needs a discard warning.
     */
    fun validateInput()

    /** Clears the formation date. */
    fun clearDate()

    /** Sends the edits; same as [saveProfile]. */
    fun uploadInput()

    fun onArtistTypePicked(ordinal: Int)

    fun onDateDisplayModePicked(ordinal: Int)

    /** Loads the profile again after a failed load. */
    fun onRetry()

    /** Leaves the screen without saving. */
    fun onDiscardDialogConfirmed()

}
