package app.presenter

import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import app.core.GenerationType
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import java.util.Date

/**
 * Presenter contract of the song edit screen (app.ui.EditSongFragment): the fragment and its
 * listeners forward every click, text change and sub-screen result here, and the presenter
 * answers through app.detail.DetailView.
 */
interface EditSongView {
    fun onAttach()
    fun onDetach()
    fun onSetupListeners()

    /** The song being edited, with the edits made so far. */
    fun getItem(): PlayableItem
    fun populateFields(song: Song)

    /** Results of the sub-screens, as their launchers receive them. */
    fun onIntroductionUpdated(result: ActivityResult)
    fun onLyricsUpdated(result: ActivityResult)
    fun onAlbumUpdated(result: ActivityResult)
    fun onGenreUpdated(result: ActivityResult)
    fun onArtistsUpdated(result: ActivityResult)
    fun updateIntroduction(introduction: String)
    /** The featuring artists (FeaturingUser items) that the featuring editor handed back. */
    fun updateFeaturingArtists(artists: List<Parcelable>)

    fun onBackPressed()
    fun onDialogConfirmed()
    fun onPrivacySwitchClicked()
    fun onIntroductionClicked()
    fun onLyricsClicked()
    fun onAiUsageSelected(type: GenerationType)
    fun onGenerationTypeSelected(type: GenerationType)
    fun onArtistClicked()
    fun onCreditsClicked()
    fun onRatingClicked()
    fun onPublicSwitchClicked()
    fun onActionItemClicked()
    fun onSubmitClicked()
    fun onPublishClicked()
    fun onInputChanged(text: String)
    fun onNameChanged(name: String)
    fun onClearImage()
    fun onImageSelected(uri: Uri)

    /** Publishes the edited song and uploads it in one step. */
    fun showError()

    /** Saves the edits as they stand (the toolbar's save and the listeners' save clicks). */
    fun save()
    /** Starts the changes that need a confirm first (a published song's revision). */
    fun initiateSongChanges()
    /** Sends the edited song info. */
    fun updateSongInfo()
    /** Submits the song once its name is filled in. */
    fun submit()

    fun onScheduleClicked()
    fun onSchedulePublishClicked()
    fun onPublishDateClicked()
    fun onPublishTimeClicked()
    /** Keeps the scheduled date and takes the hour and minute of [time]. */
    fun setStartDate(time: Date)
    /** [selection] is the date picker's selection in UTC milliseconds. */
    fun setPublishDate(selection: Long)
}
