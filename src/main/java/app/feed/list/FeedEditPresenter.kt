package app.feed.list

import android.content.Context
import android.net.Uri
import android.util.Patterns
import feed.adapter.PostFeedImageItem
import app.core.ApiManager
import app.core.Exclusive
import app.core.NetworkErrorTransformer
import app.core.RetryTransformer
import app.core.SchedulerTransformer
import app.core.SessionManager
import app.following.search.TagSearchPresenter
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.mvp.BasePresenter
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.postfeed.PostFeedView
import app.support.AppHelper
import app.support.highlightHashtags
import app.support.ImageUtils
import app.upload.EditingImage
import app.upload.ImageUploadTask
import app.upload.PostComposer
import app.upload.PostComposer.ComposeCallback
import app.upload.PostComposer.PostType
import app.upload.UploadFeed
import app.util.formatDate
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.EditFeedContent
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.model.entity._EditFeedContent
import io.reactivex.Single
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.lang3.BooleanUtils
import retrofit2.Response
import java.io.File
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Media type given to every plain-text multipart field that onSaved builds when it creates a new
 * feed, and to the Boolean, number and date fields it first turns into strings.
 */
private const val MEDIA_TYPE_FORM_DATA = "multipart/form-data"

/**
 * Presenter for the post editor. It keeps the draft in a PostComposer, checks the draft on each
 * state change, fetches link previews, plays the draft's audio through PlaybackControl and sends
 * the finished draft to the server through the nested EditorCallback. Tag search results come back
 * through onResult.
 */
class FeedEditPresenter @Inject constructor(
    val view: PostFeedView,
    private val apiManager: ApiManager,
    private val currentUserManager: SessionManager,
    private val auditionPlayer: PlaybackControl,
    private val mentionInteractor: TagSearchPresenter
) : BasePresenter<PostFeedView>(), UploadView, PlaybackListener, TagSearchPresenter.ResultCallback {

    /**
     * Set only in showFeedDetail. onAttach and nearly every override read it, so showFeedDetail
     * must run first or they throw UninitializedPropertyAccessException.
     */
    lateinit var editor: PostComposer

    /**
     * Link URLs whose preview was dismissed in dismissDialog. showDialog skips these, so a
     * dismissed preview is not fetched again while the text still holds its URL. Nothing shown
     * here ever clears the list.
     */
    val checkedUrls = arrayListOf<String>()

    override fun onAttach() {
        // Without a current user id the presenter only shows the loading dialog. It sets up
        // neither the tag paginators nor the draft collector below.
        if (currentUserManager.getCurrentUser()?.id == null) {
            view.showLoadingDialog()
            return
        }
        // The id was checked for null just above, but getCurrentUser() is called again here, so
        // `!!` depends on that call returning the same user.
        mentionInteractor.setupPaginators(currentUserManager.getCurrentUser()?.id!!, this)
        // The poll, live audio and draw buttons stay shown; the merchandise button only for a user
        // who may sell merchandise.
        currentUserManager.getCurrentUser()?.profile?.image?.let { view.showMessage(it) }
        if (currentUserManager.getCurrentUser()?.profile?.merchandiseEnable != true) {
            view.showLinkPreview()
        }
        // Runs on each emission of editor.state for as long as scope lives. It reads
        // editor.state.value again rather than the emitted value, so it always checks the newest
        // draft.
        editor.state.onEach {
            val draft = editor.state.value
            // A message longer than 360 characters makes any post type invalid. For example, 361
            // characters fails even for an IMAGE post that has images. A null message counts as
            // length 0.
            val isValid = (draft.message?.length ?: 0) <= 360 &&
                when (editor.type) {
                    PostType.TEXT,
                    PostType.REPOST_SONG -> draft.message.isNullOrEmpty().not()
                    PostType.IMAGE -> draft.editingImages.isNullOrEmpty().not()
                    PostType.VIDEO -> draft.videoUrl.isNullOrEmpty().not()
                    // pollChoices is a map, so get(0) and get(1) look up keys 0 and 1, not list
                    // positions. Both choices must be non-blank after trim, and the public-votes
                    // flag and duration must be set.
                    PostType.POLL -> draft.publicVotesCount != null &&
                        draft.pollChoices?.get(0)?.trim().isNullOrEmpty().not() &&
                        draft.pollChoices?.get(1)?.trim().isNullOrEmpty().not() &&
                        draft.pollDuration != null
                    PostType.LIVE_AUDIO -> draft.audioFilePath.isNullOrEmpty().not() &&
                        draft.amplitude != null
                    PostType.MERCHANDISE -> draft.merchandiseId != null
                    PostType.DRAW -> draft.drawName.isNullOrEmpty().not() &&
                        draft.winnersCount != null &&
                        draft.qualificationType != null &&
                        draft.drawTime != null &&
                        draft.messageToWinner.isNullOrEmpty().not()
                }

            // The view gets hideKeyboard when the draft passes the checks and showPostProgress
            // when it does not.
            if (isValid) {
                view.hideKeyboard()
            } else {
                view.showPostProgress()
            }
        }.launchIn(scope)
    }

    override fun onReady() {
    }

    override fun onDetach() {
        super.onDetach()
        mentionInteractor.resetPaginators()
    }

    /**
     * true stores Exclusive.TOP_FOLLOWER and false stores Exclusive.NORMAL. The view then gets the
     * same camera-picker or song-picker choice that showFeedDetail makes from a loaded feed's
     * exclusive value.
     */
    override fun setSubmitEnabled(parentSaved: Boolean) {
        val newExclusive = if (parentSaved) {
            Exclusive.TOP_FOLLOWER
        } else {
            Exclusive.NORMAL
        }

        val mutableState = editor.mutableState
        // The state is replaced with a copy, not changed in place, so collectors of editor.state
        // such as the one in onAttach see the change.
        mutableState.value = mutableState.value.copy(exclusive = newExclusive)

        if (parentSaved) {
            view.showCameraPicker()
        } else {
            view.showSongPicker()
        }
    }

    override fun onResult(users: List<User>, nextPage: Boolean) {
        view.showFeedChoices(users, nextPage)
    }

    override fun onProgress(progress: Float, length: Float, duration: Float, uri: String) {
        // Progress is forwarded only when it is for the audio file of the draft and length is not
        // negative. Callbacks for any other URI are ignored.
        if (editor.state.value.audioFilePath == uri && length >= 0) {
            view.setUploadProgress(progress)
            view.setProgressValue(length)
        }
    }

    /**
     * Clears the audio path and amplitude list that showTags(filePath, amplitudeList) stored. It
     * detaches the listener before stopping playback, so the stop sends no callbacks here.
     */
    override fun showAgreement() {
        editor.setTitle(null)
        editor.setTagIds(null)
        auditionPlayer.removeListener(this)
        auditionPlayer.stop()
    }

    override fun showMessage(keyword: String) {
        mentionInteractor.searchKeyword(keyword)
    }

    override fun showSuccess() {
        // If the player already holds the draft's audio, this toggles pause and play. Otherwise it
        // loads the draft's audio and starts it. If the draft has no audio path, nothing happens.
        if (editor.state.value.audioFilePath == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                auditionPlayer.pause()
                view.setAnonymous(false)
            } else {
                auditionPlayer.play()
                // The listener is registered again on each play, so onProgress and onEnded reach
                // this presenter after a pause or a new load.
                auditionPlayer.setListener(this)
                view.setAnonymous(true)
            }
        } else {
            val audioUrl = editor.state.value.audioFilePath
            if (audioUrl != null) {
                auditionPlayer.pause()
                auditionPlayer.load(audioUrl, null)
                auditionPlayer.play()
                auditionPlayer.setListener(this)
                view.setAnonymous(true)
            }
        }
    }

    override fun openVideo(image: Uri) {
        editor.setDescription(image.toString())
        view.setBodyText(image.toString())
    }

    /**
     * Adds picked URIs to the end of the draft's images and skips any whose string already matches
     * an image. For example, existing [a] and picked [a, b] give [a, b]. shouldAdded is taken
     * before the loop, so a URI listed twice in uris is added twice.
     */
    override fun openFilePicker(context: Context, uris: List<Uri>) {
        val pickedUrls = uris.map { it.toString() }

        val mutableState = editor.mutableState
        val tempList = mutableState.value.editingImages?.toMutableList() ?: arrayListOf()
        val shouldAdded = tempList.map { it.image }
        pickedUrls.filter {
            shouldAdded.contains(it).not()
        }.forEach {
            tempList.add(EditingImage(image = it))
        }
        mutableState.value = mutableState.value.copy(editingImages = tempList)

        // The EditingImage and PostFeedImageItem constructors take id and type in opposite orders,
        // so this mapping names the fields per class.
        view.showTags(editor.state.value.editingImages?.map { PostFeedImageItem(it.id, it.type, it.image, it.hasError) } ?: emptyList())
    }

    /**
     * Replaces the whole image list with the adapter's order and flags, then sends it back to the
     * view from the stored state.
     */
    override fun showItems(adapterItemList: List<PostFeedImageItem>) {
        val mutableState = editor.mutableState
        mutableState.value = mutableState.value.copy(
            editingImages = adapterItemList.map { EditingImage(it.type, it.id, it.image, it.showError) }
        )

        view.showTags(editor.state.value.editingImages?.map { PostFeedImageItem(it.id, it.type, it.image, it.hasError) } ?: emptyList())
    }

    override fun showRefreshing() {
        mentionInteractor.refreshCurrent()
    }

    /**
     * Throws when the current user or their profile image is null. Callers must only read it with
     * a signed-in user who has an image.
     */
    override val inputText: String
        get() = currentUserManager.getCurrentUser()?.profile?.image ?: throw Exception(
            "Avatar should not be null"
        )

    override fun getSelectedPosition(): Int? {
        return editor.state.value.pollDuration
    }

    override fun setSelectedPosition(position: Int) {
        editor.setSortOrder(position)
    }

    override fun isEditable(): Boolean {
        return editor.mutableState.value.hasPollSettings()
    }

    override fun isUploadAllowed(): Boolean {
        return editor.mutableState.value.hasDrawSettings()
    }

    override val selectedTitle: String?
        get() = editor.state.value.merchandiseId?.toString()

    /**
     * Resets the public flag to true and the limit to 6 in the editor and the view. hideSaveButton
     * uses the same view defaults.
     */
    override fun finishUpload() {
        editor.setPublic(true)
        editor.setLimit(6)
        view.setNotifyEnabled(true)
        view.setCount(6)
        view.setLinkText(null)
    }

    override fun showNoNetwork() {
        view.showQualificationOptions(editor.state.value.qualificationType)
    }

    /**
     * Needs an open graph preview in the draft: `!!` throws if there is none. The URL is recorded
     * so showDialog won't fetch it again. The summary is cleared only when the dismissed preview
     * is for the same URL as the draft's videoUrl.
     */
    override fun dismissDialog() {
        checkedUrls.add(editor.state.value.openGraph?.url!!)
        if (editor.state.value.openGraph?.url == editor.state.value.videoUrl) {
            editor.setSummary(null)
        }
        editor.setOpenGraph(null)
        view.showMerchandisePicker()
    }

    /**
     * The count passed to setPollDuration is 360 minus the raw text length, but the draft stores
     * formattedMessage, and onAttach checks the length of that. The two lengths can differ.
     */
    override fun showDialog(text: String, formattedMessage: String) {
        view.setPollDuration(360 - text.length)

        val mutableState = editor.mutableState
        mutableState.value = mutableState.value.copy(message = formattedMessage)

        // Finds URLs with Android's WEB_URL pattern and keeps the first one not in checkedUrls.
        // For example, "see a.com and b.com" with a.com already checked gives b.com. With no such
        // URL the preview is hidden and cleared.
        val matches = Patterns.WEB_URL.pattern().toRegex().findAll(text, 0)
        val firstUrl = matches
            .filter { match -> checkedUrls.contains(match.value).not() }
            .firstOrNull()?.value ?: run {
            view.showMerchandisePicker()
            editor.setOpenGraph(null)
            null
        }

        if (firstUrl != null) {
            // Only TEXT and VIDEO posts look up links. Two requests run on their own: a video
            // check that sets the summary to the URL when the response is successful, and the
            // preview fetch below. Both error handlers are empty, so failures leave the draft
            // unchanged. addTo ties both subscriptions to this presenter.
            if (editor.type == PostType.TEXT || editor.type == PostType.VIDEO) {
                RetryTransformer.composeWithDrmRetry(
                    SchedulerTransformer.applySchedulers(
                        apiManager.endpoint.postValidateVideoUrl(firstUrl).map { it.isSuccessful }
                    )
                ).subscribe({ isVideo ->
                    if (isVideo) {
                        editor.setSummary(firstUrl)
                    }
                }) {
                }.addTo(this)

                val openGraph = editor.state.value.openGraph
                // Skips the fetch when the stored preview already has this URL, so each edit of
                // the text does not request the same preview again.
                if (openGraph?.url != firstUrl) {
                    // `it.body()!!` throws inside map when the response has no body. That error
                    // goes to the empty error handler, so no preview is stored.
                    NetworkErrorTransformer.mergeWithNetworkErr(
                        RetryTransformer.composeWithDrmRetry(
                            SchedulerTransformer.applySchedulers(
                                apiManager.endpoint.postFeedOpenGraphPreview(firstUrl).map { FeedOpenGraph(it.body()!!) }
                            )
                        )
                    ).doOnSubscribe {
                        view.showMerchandisePicker()
                    }.subscribe({
                        editor.setOpenGraph(it)
                        view.showOpenGraph(it)
                    }) {
                    }.addTo(this)
                }
            }
        }
    }

    /**
     * Detaches the listener first, so the pause and stop below send no callbacks, then resets the
     * play state and progress in the view.
     */
    override fun closeScreen() {
        auditionPlayer.removeListener(this)
        auditionPlayer.pause()
        auditionPlayer.stop()
        view.setAnonymous(false)
        view.setUploadProgress(0f)
    }

    override fun clearSelection() {
        // The post button stays disabled while the post is submitted.
        view.showPostProgress()
        val mutableState = editor.mutableState
        // toMutableList copies the list but not the EditingImage objects. So hasError is cleared
        // on the same objects the previous state held, and the new list is then stored so
        // collectors see it.
        mutableState.value.editingImages?.toMutableList()?.let { images ->
            images.forEach { it.hasError = false }
            mutableState.value = mutableState.value.copy(editingImages = images)
        }
        // ImageUploadTask reports back through EditorCallback: onError or onWarning on failure,
        // and onSaved with the finished UploadFeed.
        ImageUploadTask(editor, apiManager, EditorCallback(this)).run()
    }

    override fun clearInputs() {
        view.setTitleText(editor.state.value.messageToWinner)
    }

    /**
     * Removes the image at this index. An index outside the list throws IndexOutOfBoundsException.
     * With no image list, only the view is refreshed.
     */
    override fun setMaxLength(position: Int) {
        val mutableState = editor.mutableState
        mutableState.value.editingImages?.toMutableList()?.let { images ->
            images.removeAt(position)
            mutableState.value = mutableState.value.copy(editingImages = images)
        }
        view.showTags(editor.state.value.editingImages?.map {
            PostFeedImageItem(
                it.id,
                it.type,
                it.image,
                it.hasError
            )
        } ?: emptyList())
    }

    /**
     * The order matters. An unchanged draft closes with showSharedFeed(null). A changed edit of an
     * existing feed calls showRetry. A new DRAW post calls finishEditing. Any other new post is
     * submitted through clearSelection.
     */
    override fun showDatePicker() {
        if (editor.hasChanges().not()) {
            view.showSharedFeed(null)
        } else if (editor.feed != null) {
            view.showRetry()
        } else if (editor.type == PostType.DRAW) {
            view.finishEditing()
        } else {
            clearSelection()
        }
    }

    override fun resetForm() {
        editor.setSortOrder(null)
    }

    override fun navigateBack() {
        mentionInteractor.resetPaginators()
    }

    override fun showConfirmation() {
        editor.setQualification(QualificationType.SV_USER)
        // The fallback is the same SV_USER value that was just set.
        view.setQualification(editor.state.value.qualificationType ?: QualificationType.SV_USER)
    }

    override fun showEmptyState() {
        view.setPollVisible(editor.state.value.exclusive == Exclusive.TOP_FOLLOWER)
    }

    override fun showQualification(qualificationType: QualificationType) {
        editor.setQualification(qualificationType)
        view.showQualification(qualificationType)
    }

    /**
     * Builds the editor from the feed, or from null for a new post, using the presenter's scope.
     * Each feed subtype then fills its own view fields. A null feed matches no branch.
     */
    override fun showFeedDetail(feed: Feed?) {
        editor = PostComposer(feed, scope)
        when (feed) {
            is TextFeed,
            is VideoFeed -> {
                feed?.content?.openGraph?.let { view.showOpenGraph(it) }
            }
            is ImageFeed -> {
                feed.content?.actionObject?.images?.let { images ->
                    images.map {
                        it.image
                    }
                    // The image list comes from editor.state, which PostComposer built from the
                    // feed, not from the map above.
                    view.showTags(editor.state.value.editingImages?.map { PostFeedImageItem(it.id, it.type, it.image, it.hasError) } ?: emptyList())
                }
            }
            is LiveAudioFeed -> {
                feed.content?.actionObject?.let {
                    view.showRange(it.file, it.amplitude.toIntArray(), it.length.toFloat())
                    view.clearAttachments()
                    view.showScheduleDialog()
                }
            }
            is PollFeed -> {
                (feed.content?.actionObject as PollActionObject?)?.let {
                    // Only the poll's first image, if there is one, goes to the view.
                    view.showFeedDetails(it.choices, it.images?.getOrNull(0), it.duration, it.publicVotesCount)
                }
            }
            is MerchandiseFeed -> {
                feed.content?.actionObject?.let {
                    view.showMerchandise(it, false)
                    view.showDiscardDialog()
                }
            }
            is DrawFeed -> {
                feed.content?.actionObject?.let {
                    view.showPollCreated(it.name, it.winnersCount, it.qualificationType, it.drawTime, it.messageToWinner.orEmpty(), it.image)
                }
            }
            is RepostSongFeed -> {
                feed.content?.actionObject?.let {
                    view.attachSong(it)
                    view.hideLinkPreview()
                }
            }
        }

        // Any non-null exclusive value other than 0 picks the camera picker. This matches the
        // TOP_FOLLOWER side of setSubmitEnabled.
        if (feed?.exclusive != null && feed.exclusive != 0) {
            view.showCameraPicker()
        } else {
            view.showSongPicker()
        }
        feed?.content?.originMessage?.let {
            // The original message is shown with its hashtags and the feed's mentioned users
            // highlighted.
            view.showStyledText(highlightHashtags(it, feed?.content?.atUserList, null, null))
        }
        // Calls the view's showEmptyState, not the presenter's override of the same name.
        if (feed == null) {
            view.showPollEditor()
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Each argument that is not null updates one draft field and its view control. Null arguments
     * are left alone.
     */
    override fun showSongInfo(
        caption: Pair<Int, String>?,
        description: Boolean?,
        limit: Int?,
        name: Uri?
    ) {
        // Copies pollChoices, puts songId at position and passes the map to setImageUrls. For
        // example, {} with (0, "") gives null, while {0:"x"} with (1, "") passes {0:"x", 1:""}.
        caption?.let { (position, songId) ->
            val pollChoices =
                editor.state.value.pollChoices?.toMutableMap() ?: mutableMapOf()
            pollChoices[position] = songId
            if (pollChoices.values.any { it.isNotEmpty() }) {
                // The cast only widens MutableMap to Map; the suppression silences the compiler
                // warning about it.
                @Suppress("USELESS_CAST")
                editor.setImageUrls(pollChoices as Map<Int, String>)
            } else {
                editor.setImageUrls(null)
            }
        }
        if (description != null) {
            editor.setPublic(description)
            view.setNotifyEnabled(description)
        }
        if (limit != null) {
            editor.setLimit(limit)
            view.setCount(limit)
        }
        if (name != null) {
            editor.setNote(name.toString())
            view.setLinkText(name.toString())
        }
    }

    override fun enableSubmit() {
        editor.setNote(null)
        view.setLinkText(null)
    }

    /**
     * Clears all four fields in the editor and puts the view back to its defaults: notify true,
     * count 6, no link.
     */
    override fun hideSaveButton() {
        editor.setImageUrls(null)
        editor.setPublic(null)
        editor.setLimit(null)
        editor.setNote(null)
        view.setNotifyEnabled(true)
        view.setCount(6)
        view.setLinkText(null)
    }

    override fun hideLoading() {
        view.setScheduleDate(editor.state.value.drawTime)
    }

    override fun setDescription(timeInterval: String?) {
        editor.setCaption(timeInterval)
        // The view shows its loading element only for a non-empty value.
        view.setLoadingVisible(timeInterval.isNullOrEmpty().not())
    }

    /**
     * Stores the audio file path and its amplitudes. showAgreement clears both.
     */
    override fun showTags(filePath: String, amplitudeList: List<Int>) {
        editor.setTitle(filePath)
        editor.setTagIds(amplitudeList.toMutableList())
    }

    override fun showImage(count: String) {
        // A string that is not a number, or that overflows Int, stores null. For example, "12"
        // gives 12 and "abc" gives null.
        editor.setRank(count.toIntOrNull())
    }

    override fun showFileName(name: String) {
        editor.setSubtitle(name)
    }

    /**
     * Clears the date, subtitle, rank, qualification, caption and description set by the methods
     * around it, all at once.
     */
    override fun showRetry() {
        editor.setDate(null)
        editor.setSubtitle(null)
        editor.setRank(null)
        editor.setQualification(null)
        editor.setCaption(null)
        editor.setDescription(null)
    }

    /**
     * Both answers come straight from the draft: isPlayerActive from editor.hasChanges(), and
     * hasPendingChanges from whether a link preview is stored.
     */
    override fun isPlayerActive() = editor.hasChanges()

    override fun hasPendingChanges() = editor.state.value.openGraph != null

    override fun showUploadProgress() {
        editor.setDescription(null)
        view.setBodyText(null)
    }

    override fun setReleaseDate(release: Date?) {
        editor.setDate(release)
        // A null date clears the placeholder. Otherwise the view shows the FULL_DATE_HOUR_MIN
        // form, which is shorter than the form onSaved sends.
        view.setPlaceholder(release?.let { it.formatDate(DatePattern.FULL_DATE_HOUR_MIN) })
    }

    override fun onPaused(uri: String) {
    }

    /**
     * At the end of playback the progress value is set to the full duration, while the bar and
     * play state are reset, before the player stops.
     */
    override fun onEnded() {
        view.setProgressValue(auditionPlayer.getDuration())
        view.setUploadProgress(0f)
        view.setAnonymous(false)
        auditionPlayer.stop()
    }

    /**
     * Passed to ImageUploadTask in clearSelection. Being nested, it reaches the presenter's
     * private apiManager as well as its editor and view.
     */
    class EditorCallback(val presenter: FeedEditPresenter) : ComposeCallback {
        /**
         * Only POLL and IMAGE posts react to an error. For IMAGE the list is shown again so the
         * hasError flags set during upload appear.
         */
        override fun onError(image: String) {
            if (presenter.editor.type == PostType.POLL) {
                presenter.view.showImagePicker()
            } else if (presenter.editor.type == PostType.IMAGE) {
                presenter.view.showTags(presenter.editor.state.value.editingImages?.map { PostFeedImageItem(it.id, it.type, it.image, it.hasError) } ?: emptyList())
            }
        }

        /**
         * Every post type gets hideKeyboard and the warning text. IMAGE posts get the refreshed
         * image list, and POLL posts get showPostSuccess.
         */
        override fun onWarning(image: String) {
            presenter.view.hideKeyboard()
            if (presenter.editor.type == PostType.IMAGE) {
                presenter.view.showTags(presenter.editor.state.value.editingImages?.map { PostFeedImageItem(it.id, it.type, it.image, it.hasError) } ?: emptyList())
            } else if (presenter.editor.type == PostType.POLL) {
                presenter.view.showPostSuccess()
            }
            presenter.view.showWarningText()
        }

        /**
         * A null editor.feed means a new post, sent as multipart. Otherwise the fields are sent as
         * an edit of that feed's id. Each null UploadFeed field is passed as null.
         */
        override fun onSaved(uploadFeed: UploadFeed) {
            presenter.view.hideKeyboard()
            val single: Single<Response<Feed>> = if (presenter.editor.feed == null) {
                presenter.apiManager.run {
                    endpoint.createNewFeed(
                        uploadFeed.message?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.images?.map {
                            // Lists become one repeated form field per entry. "amplitude" and
                            // "choices" below are built the same way.
                            MultipartBody.Part.createFormData("images", it)
                        },
                        uploadFeed.videoUrl?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.action?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.openGraph?.let {
                            // The preview object is sent as JSON made by the ApiManager's gson.
                            gson.toJson(it).toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull())
                        },
                        uploadFeed.hasOpenGraph?.let { BooleanUtils.toString(it, "true", "false") }
                            ?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.audioFilePath?.let {
                            val file = File(it)
                            // The file's content type comes from the content resolver. If it is
                            // unknown, the part is sent with no media type.
                            val type = AppHelper.appContext.contentResolver.getType(Uri.fromFile(file))
                            MultipartBody.Part.createFormData(
                                "file",
                                file.name,
                                file.asRequestBody(type?.toMediaTypeOrNull())
                            )
                        },
                        uploadFeed.amplitude?.map { it.toString() }?.map {
                            MultipartBody.Part.createFormData("amplitude", it)
                        },
                        uploadFeed.publicVotesCount?.let { BooleanUtils.toString(it, "true", "false") }
                            ?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.choices?.map {
                            MultipartBody.Part.createFormData("choices", it)
                        },
                        uploadFeed.duration?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.merchandiseId?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.name?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.winnersCount?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.qualificationType?.name?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.drawTime?.let {
                            // Sent in the FULL_DATE_FULL_TIME form, not the shorter form
                            // setReleaseDate shows in the view.
                            it.formatDate(DatePattern.FULL_DATE_FULL_TIME).toRequestBody(
                                MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull())
                        },
                        uploadFeed.messageToWinner?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull()),
                        uploadFeed.drawImage?.let {
                            ImageUtils.createImagePart(context, "image", Uri.parse(it))
                        },
                        uploadFeed.exclusive?.toString()?.toRequestBody(MEDIA_TYPE_FORM_DATA.toMediaTypeOrNull())
                    )
                }
            } else {
                // The branch above has already checked editor.feed for null, which `feed!!` below
                // relies on.
                val feed = presenter.editor.feed
                presenter.apiManager.endpoint.changeFeedInfo(
                    feed!!.id,
                    _EditFeedContent(
                        EditFeedContent(
                            null,
                            uploadFeed.message,
                            uploadFeed.images,
                            uploadFeed.videoUrl,
                            uploadFeed.action,
                            uploadFeed.openGraph,
                            uploadFeed.exclusive,
                            uploadFeed.audioFilePath,
                            uploadFeed.amplitude,
                            uploadFeed.publicVotesCount,
                            uploadFeed.choices,
                            uploadFeed.duration,
                            uploadFeed.merchandiseId,
                            uploadFeed.name,
                            uploadFeed.winnersCount,
                            uploadFeed.qualificationType,
                            uploadFeed.drawTime,
                            uploadFeed.messageToWinner,
                            uploadFeed.drawImage
                        )
                    )
                )
            }

            // Errors leave the submitting state and show the retry UI. On success the response body
            // is passed on even when it is null.
            RetryTransformer.composeWithDrmRetry(SchedulerTransformer.applySchedulers(single))
                .subscribe({
                    // An edited feed goes to the lists and pages that show it, which put it in place of the old one.
                    if (presenter.editor.feed != null) it.body()?.let { feed -> EventBus.getDefault().post(FeedHolder(feed)) }
                    // The same call with null closes the editor in showDatePicker when nothing
                    // changed.
                    presenter.view.showSharedFeed(it.body())
                }) {
                    // On failure the draft stays in the editor, so the user can submit again.
                    presenter.view.hideKeyboard()
                    presenter.view.showWarningText()
                }
                .addTo(presenter)
        }
    }
}
