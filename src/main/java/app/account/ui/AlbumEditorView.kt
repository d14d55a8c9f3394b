package app.account.ui

import androidx.annotation.StringRes
import app.playback2.PlaybackCallbacks
import java.time.LocalDate

/**
 * Screen contract the album presenter drives. showDatePicker receives the day to preselect, and
 * setDateText(null) clears the date field.
 */
interface AlbumEditorView : PlaybackCallbacks {
	abstract fun setupEditButtons(): Unit
	abstract fun showDateField(): Unit
	abstract fun hidePublishDateSection(): Unit
	abstract fun hideDeleteAlbum(): Unit
	abstract fun setDoneButtonText(): Unit
	abstract fun showAlbumDateField(): Unit
	abstract fun finishWithResult(): Unit
	abstract fun showDiscardDialog(): Unit
	abstract fun showDatePicker(date: LocalDate): Unit
	abstract fun setToolbarTitle(@StringRes titleRes: Int): Unit
	abstract fun setButtonsEnabled(enabled: Boolean): Unit
	abstract fun hidePublicSwitch(): Unit
	/** Shows or hides the public switch; a draft album has none. */
	fun setPublicSwitchVisible(visible: Boolean)
	abstract fun setDateText(date :LocalDate?): Unit
	/** Opens the editor of the album's description, holding [description]. */
	fun showDescriptionEditor(description: String)
	/** The album was deleted: the screen closes and tells its caller. */
	fun onAlbumDeleted()
	/** The album [saved] was created or updated: the screen closes and tells its caller. */
	fun toReturn(saved: Any?)
}
