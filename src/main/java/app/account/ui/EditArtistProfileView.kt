/*
 * Lists the calls a presenter makes to drive the artist profile editor: fill its three inputs,
 * show dialogs or a toast, close the screen, and switch between loading, retry and content.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.UploadArtistProfileError
import app.core.ArtistType
import app.core.DateDisplayMode
import app.listener2.PlayerListener
import java.time.LocalDate

/**
 * Interface controlling the UI of EditArtistProfileFragment
 */
interface EditArtistProfileView : PlayerListener {

    fun setArtistType(artistType: ArtistType?)

    fun setDate(date: LocalDate?)

    fun setPrivacy(privacy: DateDisplayMode?)

    fun showDiscardWarning()

    fun showUploadError(error: UploadArtistProfileError)

    fun showToast(error: String)

    fun closeScreen()

    fun showLoading()

    fun showRetry()

    fun showContent()
}
