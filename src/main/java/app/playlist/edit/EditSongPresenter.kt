/*
 * Backs the song edit screen. Each loaded song is wrapped in an UploadSongEditor: originalSong
 * keeps the loaded values, and each user action changes editedSong through applyUpdate and then
 * redraws the matching part of the DetailView. Saving and publishing ask the editor's
 * handleOperation for an UploadSong. A null result means there is nothing to send; otherwise
 * saveSong turns it into a multipart request and shows the Song the server returns. The
 * EditSongView callbacks at the end only forward to the step methods above them. showSong must run
 * before anything else, because song and editor are lateinit and almost every method reads them.
 */
package app.playlist.edit

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import app.blocklist.RepositoryResult
import app.blocklist.SongRepository
import app.core.ApiClient
import app.core.EditingSong
import app.core.Exclusive
import app.core.GenerationType
import app.core.handleApiError
import app.core.observeOnMain
import app.core.subscribeOnIo
import app.detail.DetailView
import app.featuring.FeaturingUser
import app.lifecycle.addTo
import app.logging.AppLog
import app.support.GenreLookup
import app.support.ImageUtils.createImagePart
import app.presenter.EditSongView
import app.lifecycle.unwrapResponse
import com.lorvinix.lorvinix.model.domain.PlayableItem
import app.util.SongStatus
import app.util.formatDate
import app.util.time.DatePattern
import app.util.toSongStatus
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity._UploadFeaturedUser
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.lang3.BooleanUtils
import upload.song.UploadSong
import upload.song.UploadSongEditor
import upload.song.UploadSongEditor.SongOperation

/**
 * Presenter for one song at a time; song and editor are replaced together on each load, so they
 * always describe the same song.
 */
class EditSongPresenter @Inject constructor(
    @JvmField val view: DetailView,
    val apiManager: ApiClient,
    val songRepository: SongRepository,
    val genreManager: GenreLookup
) : BaseEditPresenter(view), VenueActivityView, EditSongView {

    lateinit var editor: UploadSongEditor
    lateinit var song: Song

    /**
     * Pending changes are judged only by equality of the editor's two copies, so an edit that is
     * set back to its first value counts as no change.
     */
    override fun hasPendingChanges(): Boolean = editor.originalSong != editor.editedSong

    override fun getView(): DetailView = view

    override fun getItem(): PlayableItem = song

    /**
     * Draws the passed song at once, then fetches the stored copy and, on success, rebuilds the
     * editor from it. Edits made before the reload returns are dropped with the old editor. On
     * failure the passed song stays in place, buffering is switched off and the error is logged.
     */
    override fun showSong(song: Song) {
        this.song = song
        editor = UploadSongEditor(EditingSong.from(song), song.toSongStatus())
        renderSong()
        // Reload the latest song data from the repository
        scope.launch {
            when (val result = songRepository.getSong(song.id)) {
                is RepositoryResult.Success -> {
                    val loadedSong = result.data
                    this@EditSongPresenter.song = loadedSong
                    editor = UploadSongEditor(EditingSong.from(loadedSong), loadedSong.toSongStatus())
                    renderSong()
                }
                is RepositoryResult.Failure -> {
                    view.setBuffering(false)
                    AppLog.errorAll("EditPlayableItem", result.error!!.stackTraceToString(), null)
                }
            }
        }
    }

    override fun showEmptyState() {
        view.showAlbum(editor.editedSong.album)
    }

    override fun hideEmptyState() {
        // Loads the song's awards; a null result list and any error both show as an empty list, so
        // the view always gets a list.
        apiManager.endpoint.getSongAwards(song.id)
            .unwrapResponse().map { it.results ?: emptyList() }
            .handleApiError()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                { awards ->
                    view.showSongAwards(awards)
                },
                {
                    view.showSongAwards(emptyList())
                }
            )
            .addTo(this)
    }

    override fun hideRetry() {
        // Falls back to the current time when no publish date is set, so the picker always has a
        // value to start from.
        view.showScheduleDate(editor.editedSong.publishDateTime ?: Date())
    }

    override fun setRefreshing(isChecked: Boolean) {
        // Unchecked sets the default slot, for example 14:25 becomes 17:00. Checked restores a
        // draft's original date, which may be null, and clears the date for any other status.
        // Because the default Calendar is lenient, 22:40 gives HOUR_OF_DAY 25 and rolls over to
        // 01:00 on the next day.
        val scheduleDate: Date? = if (!isChecked) {
            // Default schedule: three hours from now, on the full hour
            Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 3)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.time
        } else if (editor.originalStatus == SongStatus.DRAFT) {
            editor.originalSong.publishDateTime
        } else {
            null
        }
        editor.applyUpdate { it.apply { publishDateTime = scheduleDate } }

        // The end date is shown only when one is set, so clearing the schedule leaves the last
        // shown date on screen.
        view.setLiked(!isChecked)
        editor.editedSong.publishDateTime?.also {
            view.showEndDate(it)
        }
    }

    /**
     * Replaces only the hour and minute of the publish date and keeps its day and seconds, so a
     * current 17:00 with a picked 09:30 becomes 09:30 on the same day. Does nothing while no
     * publish date is set.
     */
    override fun setStartDate(time: Date) {
        editor.editedSong.publishDateTime?.also {
            val endCalender = Calendar.getInstance().apply { this.time = it }
            val timeCalender = Calendar.getInstance().apply { this.time = time }
            endCalender.set(Calendar.HOUR_OF_DAY, timeCalender.get(Calendar.HOUR_OF_DAY))
            endCalender.set(Calendar.MINUTE, timeCalender.get(Calendar.MINUTE))
            editor.applyUpdate { it.apply { publishDateTime = endCalender.time } }
            view.showEndDate(editor.editedSong.publishDateTime!!)
        }
    }

    /**
     * The counterpart of setStartDate: copies only year, month and day from the picked date and
     * keeps the time of day. Does nothing while no publish date is set.
     */
    override fun setEndDate(date: Date) {
        editor.editedSong.publishDateTime?.also {
            val endCalender = Calendar.getInstance().apply { this.time = it }
            val timeCalender = Calendar.getInstance().apply { this.time = date }
            endCalender.set(Calendar.YEAR, timeCalender.get(Calendar.YEAR))
            endCalender.set(Calendar.MONTH, timeCalender.get(Calendar.MONTH))
            endCalender.set(Calendar.DAY_OF_MONTH, timeCalender.get(Calendar.DAY_OF_MONTH))
            editor.applyUpdate { it.apply { publishDateTime = endCalender.time } }
            view.showEndDate(editor.editedSong.publishDateTime!!)
        }
    }

    fun setFollowing(isChecked: Boolean) {
        // Checked limits the song to top followers; unchecked makes it normal again.
        editor.applyUpdate { it.apply { exclusive = if (isChecked) Exclusive.TOP_FOLLOWER else Exclusive.NORMAL } }
        view.setFollowing(isChecked)
    }

    /**
     * Checking turns the song private at once. Unchecking first shows a prompt: bindData when the
     * song still has unconfirmed featured users, bindHeader otherwise. The two callbacks set
     * isPublic to true and to false, so the song only becomes public if the view calls the first
     * one.
     */
    override fun setPublic(isChecked: Boolean) {
        if (isChecked) {
            setProcessing(true)
        } else {
            val featUserToConfirm = song.hasUnconfirmedFeatUsers
            if (featUserToConfirm) {
                view.bindData(
                    { setProcessing(false) },
                    { setProcessing(true) })
            } else {
                view.bindHeader(
                    { setProcessing(false) },
                    { setProcessing(true) })
            }
        }
    }

    override fun setLoadingMore(isLoadingMore: Boolean) = setProcessing(isLoadingMore)

    /**
     * isPublic is always the inverse of isChecked.
     */
    fun setProcessing(isChecked: Boolean) {
        editor.applyUpdate { it.apply { isPublic = !isChecked } }
        view.setPlaying(!isChecked)
    }

    override fun showDescription() {
        // A null introduction is shown as an empty message.
        view.showMessage(editor.editedSong.introduction ?: "")
    }

    override fun showFollowState(lyrics: String, isCompose: Boolean) {
        // The lyrics and the LRC flag are set in the same update, so a lyrics change always
        // replaces the flag too.
        editor.applyUpdate {
            it.apply {
                this.lyrics = lyrics
                isLRCLyrics = isCompose
            }
        }
    }

    override fun showUserInfo(aiUsage: GenerationType) {
        editor.applyUpdate {
            it.apply {
                this.aiUsage = aiUsage
            }
        }
    }

    override fun setIntroduction(introduction: String) {
        // Keeps the inherited introduction field in step with the edited copy.
        this.introduction = introduction
        editor.applyUpdate {
            it.apply {
                this.introduction = introduction
            }
        }
    }

    override fun setName(name: String) {
        editor.applyUpdate {
            it.apply {
                this.name = name
            }
        }
    }

    /**
     * A null uri is ignored, so this never clears the cover; onClearImage does that.
     */
    override fun setImage(uri: Uri?) {
        if (uri != null) {
            view.loadVideoUri(uri)
            editor.applyUpdate { it.apply { cover = uri.toString() } }
        }
    }

    /**
     * Runs the publish operation only to pick a view reaction, without uploading. A scheduled or
     * draft song may end only as scheduled or public; any other result throws. An already released
     * song always goes to onPlaybackStarted. A null result means nothing to publish.
     */
    override fun onSaveClicked() {
        val uploadSong = editor.handleOperation(SongOperation.PUBLISH)
        if (uploadSong != null) {
            when (editor.originalStatus) {
                SongStatus.SCHEDULED, SongStatus.DRAFT -> when (uploadSong.status) {
                    SongStatus.SCHEDULED -> view.showReleaseDate(uploadSong.publishDateTime!!)

                    SongStatus.PUBLIC -> view.showContent()

                    else ->
                        throw IllegalStateException("Draft/Scheduled song can only be published or turned into scheduled songs")
                }

                SongStatus.PUBLIC, SongStatus.HIDDEN, SongStatus.BLOCKED -> view.onPlaybackStarted()
            }
        } else {
            view.showPlayableItem(null)
        }
    }

    /**
     * Buffering is switched on before the save. It is switched off here when there is nothing to
     * send; otherwise saveSong switches it off in either of its callbacks.
     */
    override fun clearList() {
        view.setBuffering(true)
        val uploadSong = editor.handleOperation(SongOperation.SAVE)
        if (uploadSong != null) {
            saveSong(uploadSong)
        } else {
            view.setBuffering(false)
        }
    }

    /**
     * Each nullable field of the UploadSong is sent as its own form part and passed as null when
     * unset. Booleans are sent as the literal "true" or "false", and enums are sent by their
     * numeric code. The cover string is handed to createImagePart with the context.
     */
    fun saveSong(uploadSong: UploadSong) {
        apiManager.endpoint.changeSongInfo(
            uploadSong.id,
            uploadSong.name?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.cover?.let {
                // The cover is sent under the form name "cover".
                createImagePart(
                    apiManager.context,
                    "cover",
                    it
                )
            },
            uploadSong.status?.code?.toString()?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.introduction?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.lyrics?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.genreId?.toString()?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.albumId?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.isLRCLyrics?.let { BooleanUtils.toString(it, "true", "false") }
                ?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.enableClap?.let { BooleanUtils.toString(it, "true", "false") }
                ?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.featuringUsers?.let { featUsers ->
                featUsers.map { _UploadFeaturedUser(it) }
                    .map { apiManager.gson.toJson(it) }
                    .map {
                        // Each featured user is serialized to JSON with the client's Gson and sent
                        // as a separate "feature_users" field, so a list of two users makes two
                        // parts.
                        MultipartBody.Part.createFormData("feature_users", it)
                    }
            },
            uploadSong.publishDateTime?.let {
                // The publish date is sent as text in the FULL_DATE_FULL_TIME pattern.
                it.formatDate(DatePattern.FULL_DATE_FULL_TIME).toRequestBody("multipart/form-data".toMediaTypeOrNull())
            },
            uploadSong.exclusive?.code?.toString()?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            uploadSong.aiUsage?.code?.toString()?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
            .unwrapResponse().map { Song(it) }
            .handleApiError()
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                { response ->
                    view.setBuffering(false)
                    // The server's reply is shown as a new Song, while song and editor here keep
                    // the values they had before the save.
                    view.showPlayableItem(response)
                },
                { error ->
                    view.setBuffering(false)
                    // A failed save is only logged; the edits stay in the editor, so the user can
                    // save again.
                    AppLog.errorAll("EditPlayableItem", error.stackTraceToString(), null)
                }
            ).addTo(this)
    }

    /**
     * Draws the whole screen from song and from the editor's original copy, so it reflects loaded
     * values rather than pending edits.
     */
    fun renderSong() {
        view.onItemFinished(song)
        view.showSong(song)
        // Whether the user has lordeRio picks between the two views and decides whether the
        // follower-only switch can show as on.
        val lordeRio = song.user?.lordeRio
        if (lordeRio == null) {
            view.refreshList()
            view.setFollowing(false)
        } else {
            view.showError()
            view.setFollowing(song.exclusive == Exclusive.TOP_FOLLOWER)
        }

        // A song with no genre id leaves the genre subtitle untouched.
        editor.originalSong.genreId?.also { view.showSubtitle(genreManager.getGenreName(it)) }

        // The default subtitle appears when the album, its name or the name's text is missing or
        // empty.
        editor.originalSong.album?.name?.takeIf { it.isNotEmpty() }?.also {
            view.setSubtitle(it)
        } ?: view.showDefaultSubtitle()
        // Only scheduled songs with a stored date show the schedule switch on with that date; a
        // blocked song gets no status view.
        when (editor.originalStatus) {
            SongStatus.PUBLIC, SongStatus.HIDDEN ->
                view.hideLoading()

            SongStatus.SCHEDULED -> {
                view.showEmptyState()
                view.finishView()
                editor.originalSong.publishDateTime?.also {
                    view.setLiked(true)
                    view.showEndDate(it)
                }
            }

            SongStatus.DRAFT -> {
                view.showEmptyState()
                view.finishView()
            }

            SongStatus.BLOCKED -> Unit
        }
        // Shows the number of featured users.
        view.showPlaySeconds(editor.originalSong.featuringUsers.size)
    }

    override fun finishRefresh() {
        view.showSongCredits(song, editor.editedSong.featuringUsers)
    }

    override fun showMessage(activities: Int, genre: String) {
        // The int parameter named activities is stored as the genre id, and the string is shown as
        // the genre subtitle.
        editor.applyUpdate { it.apply { genreId = activities } }
        view.showSubtitle(genre)
    }

    override fun showProgress() {
        view.setShareCaption(editor.editedSong.lyrics ?: "", editor.editedSong.isLRCLyrics)
    }

    override fun showAlbum(album: Album) {
        editor.applyUpdate { it.apply { this.album = album } }
        view.setSubtitle(editor.editedSong.album?.name)
    }

    /**
     * Replaces the whole featuring list and shows the new count.
     */
    override fun showRalnoVex(featureUserUpdates: List<FeaturingUser>) {
        editor.applyUpdate { it.apply { featuringUsers = featureUserUpdates } }
        view.showPlaySeconds(featureUserUpdates.size)
    }

    /**
     * Publishes and uploads in one step. Buffering is turned off by either upload callback, or at
     * once when there is nothing to send.
     */
    override fun showError() {
        // Unlike onSaveClicked, this path sends the publish result to the server.
        view.setBuffering(true)
        editor.handleOperation(SongOperation.PUBLISH)?.let {
            saveSong(it)
        } ?: view.setBuffering(false)
    }

    /**
     * A save check with no upload. A null result, meaning no changes, goes to
     * showPlayableItem(null); otherwise the view reaction depends only on the original status.
     */
    override fun showCurrentState() {
        val uploadSong = editor.handleOperation(SongOperation.SAVE)
        if (uploadSong != null) {
            when (editor.originalStatus) {
                SongStatus.SCHEDULED, SongStatus.DRAFT -> view.onPlaybackStopped()

                SongStatus.PUBLIC, SongStatus.HIDDEN, SongStatus.BLOCKED -> view.onPlaybackStarted()
            }
        } else {
            view.showPlayableItem(null)
        }
    }

    override fun hideProgress() {
        // A missing genre is passed to the view as 0.
        view.showTotal(editor.editedSong.genreId ?: 0)
    }

    override fun showRetry() {
        // Same fallback to the current time as hideRetry, for the date picker.
        view.showPublishDate(editor.editedSong.publishDateTime ?: Date())
    }

    // The screen's calls (EditSongView), routed to the edit steps above.

    override fun populateFields(song: Song) = showSong(song)

    /** The screen's save step (OK on its save prompt): saves the edited song. */
    override fun onSetupListeners() = clearList()

    /**
     * Every result handler below ignores results other than RESULT_OK and results whose data or
     * extra is missing.
     */
    override fun onIntroductionUpdated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EDIT_INTRODUCTION")?.let { setIntroduction(it) }
        }
    }

    override fun onLyricsUpdated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Lyrics without the LRC extra are stored as plain lyrics.
            val data = result.data ?: return
            data.getStringExtra("EDIT_SONG_LYRICS_LYRICS")?.let {
                showFollowState(it, data.getBooleanExtra("EDIT_SONG_LYRICS_IS_LRC", false))
            }
        }
    }

    override fun onAlbumUpdated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The album extra is read as an Album parcelable and then stored in the edited copy.
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<Album>("EDIT_SONG_ALBUM")?.let { showAlbum(it) }
        }
    }

    override fun onGenreUpdated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            // A missing genre id reads as 0 and a missing name as an empty string, so a result
            // without extras still sets genre 0.
            showMessage(data.getIntExtra("EDIT_SONG_GENRE_ID", 0), data.getStringExtra("EDIT_SONG_GENRE") ?: "")
        }
    }

    override fun onArtistsUpdated(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The updated featuring artists arrive as a list of Parcelable and go through
            // updateFeaturingArtists.
            @Suppress("DEPRECATION")
            result.data?.getParcelableArrayListExtra<Parcelable>("EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS")
                ?.let { updateFeaturingArtists(it) }
        }
    }

    override fun updateIntroduction(introduction: String) = setIntroduction(introduction)

    /**
     * Items that are not FeaturingUser are dropped without notice, so the count shown can be lower
     * than the number of items passed in.
     */
    override fun updateFeaturingArtists(artists: List<Parcelable>) =
        showRalnoVex(artists.filterIsInstance<FeaturingUser>())

    /** Leaving goes through the same check as a save: without changes the screen just closes. */
    override fun onBackPressed() = showCurrentState()

    /**
     * Confirming the dialog publishes and uploads through showError.
     */
    override fun onDialogConfirmed() = showError()

    /** The privacy switch is checked while the song is private, so a click flips isPublic. */
    override fun onPrivacySwitchClicked() = setPublic(editor.editedSong.isPublic)

    override fun onIntroductionClicked() = showDescription()

    override fun onLyricsClicked() = showProgress()

    override fun onAiUsageSelected(type: GenerationType) = showUserInfo(type)

    override fun onGenerationTypeSelected(type: GenerationType) = showUserInfo(type)

    override fun onArtistClicked() = hideProgress()

    override fun onCreditsClicked() = finishRefresh()

    override fun onRatingClicked() = showEmptyState()

    /**
     * Flips exclusive: a follower-only song becomes normal, and any other value becomes
     * follower-only.
     */
    override fun onPublicSwitchClicked() = setFollowing(editor.editedSong.exclusive != Exclusive.TOP_FOLLOWER)

    /** Asks before deleting the song (MultiActionTask kind 0). */
    override fun onActionItemClicked() = view.showSongPrivacyMenu { MultiActionTask(this, 0)() }

    override fun onSubmitClicked() = onSaveClicked()

    override fun onPublishClicked() = showError()

    override fun onInputChanged(text: String) = setName(text)

    override fun onNameChanged(name: String) = setName(name)

    /**
     * Clears only the edited cover; no view update is made here.
     */
    override fun onClearImage() {
        editor.applyUpdate { it.apply { cover = null } }
    }

    override fun onImageSelected(uri: Uri) = setImage(uri)

    override fun save() = clearList()

    override fun initiateSongChanges() = showCurrentState()

    override fun updateSongInfo() = clearList()

    override fun submit() = onSaveClicked()

    override fun onScheduleClicked() = clearList()

    /** The schedule switch is on while a publish date other than a draft's original is set. */
    override fun onSchedulePublishClicked() = setRefreshing(
        editor.editedSong.publishDateTime !=
            editor.originalSong.publishDateTime.takeIf { editor.originalStatus == SongStatus.DRAFT }
    )

    override fun onPublishDateClicked() = showRetry()

    override fun onPublishTimeClicked() = hideRetry()

    /**
     * The selection is read as epoch milliseconds; only its calendar day is used.
     */
    override fun setPublishDate(selection: Long) = setEndDate(Date(selection))
}
