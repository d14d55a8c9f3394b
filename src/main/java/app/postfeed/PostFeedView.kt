/*
 * Declares every operation the post-composing screen's view offers to its presenter, and extends
 * PlayerListener so the same view also gets player events. The operations cover loading and
 * progress indicators, errors, and text and placeholder setters. They also cover attachments such
 * as songs, merchandise, images and link previews, poll and qualification editing, scheduling
 * pickers, and discard and login dialogs. Implementations decide how each call is rendered.
 */
package app.postfeed

import com.lorvinix.lorvinix.model.domain.User
import android.text.SpannableString
import feed.adapter.PostFeedImageItem
import app.listener2.PlayerListener
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedChoice
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PostFeedError
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.Song
import java.util.Date

interface PostFeedView : PlayerListener {

    fun showLoading()

    fun hideLoading()

    fun showError(error: PostFeedError)

    fun showLoadingDialog()

    fun showPostProgress()

    fun showSharedFeed(feed: Feed?)

    fun showPostSuccess()

    fun showRetry()

    fun showOpenGraph(openGraph: FeedOpenGraph)

    fun showCameraPicker()

    fun showImagePicker()

    fun showEmptyState()

    fun showStyledText(text: SpannableString)

    fun showTags(items: List<PostFeedImageItem>?)

    /**
     * The refresh flag lets the caller say whether the given users are a new list or part of one
     * already shown.
     */
    fun showFeedChoices(users: List<User>, refresh: Boolean)

    /**
     * Every parameter is nullable, so an implementation must handle a call that carries only some
     * of the details.
     */
    fun showFeedDetails(choices: List<FeedChoice>?, image: FeedImage?, qHighlightIndex: Int?, viewerChoiceEnabled: Boolean?)

    fun showDiscardDialog()

    fun showMerchandisePicker()

    /**
     * Both progress setters take a Float, and the interface sets no range on it.
     */
    fun setProgressValue(value: Float)

    fun setUploadProgress(progress: Float)

    fun setPlaceholder(placeholder: String?)

    fun setTitleText(text: String?)

    fun setBodyText(text: String?)

    fun setLinkText(text: String?)

    fun attachSong(song: Song)

    fun showScheduleDialog()

    fun setScheduleDate(date: Date?)

    fun setCount(count: Int?)

    fun setAnonymous(enabled: Boolean?)

    fun setNotifyEnabled(enabled: Boolean)

    fun showMerchandise(merch: Merchandise, viewerChoiceEnabled: Boolean)

    fun clearAttachments()

    fun showLinkPreview()

    fun hideLinkPreview()

    fun showPollEditor()

    fun setPollVisible(visible: Boolean)

    fun setPollDuration(duration: Int)

    fun clearPollOptions()

    fun showQualificationOptions(type: QualificationType?)

    fun setQualification(type: QualificationType)

    fun finishEditing()

    fun showPollTimePicker()

    /**
     * Only optionB is nullable, so a poll can be reported with a single option while the question,
     * duration, qualification type and time are always given.
     */
    fun showPollCreated(
        question: String,
        duration: Int,
        type: QualificationType,
        time: Date,
        optionA: String,
        optionB: String?
    )

    fun showQualification(type: QualificationType)

    fun setSubmitEnabled(enabled: Boolean)

    fun setLoadingVisible(visible: Boolean)

    fun showMessage(message: String)

    fun showSongPicker()

    fun showPublishButton()

    /**
     * The label is shown together with an IntArray of options and the current value as a Float.
     */
    fun showRange(label: String, options: IntArray, value: Float)

    fun hideKeyboard()

    fun showLoginDialog()

    fun showConfirmDiscardDialog()

    /** Opens the date picker of a scheduled post, starting at [date] (today when null). */
    fun showDatePicker(date: Date?)

    /** Shows the warning under the text when the post breaks a posting rule. */
    fun showWarningText()

    fun enableAccessPrivilegeSelection()

    fun disableLiveAudioButton()
}
