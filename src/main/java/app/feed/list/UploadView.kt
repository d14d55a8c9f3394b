/*
 * Declares the calls a presenter makes on an upload form screen, covering song details, tags,
 * dates, images, files and video, progress, retry and empty states, dialogs and navigation;
 * hasPendingChanges is a further state query beside the ones the doc names.
 */
package app.feed.list

import android.content.Context
import android.net.Uri
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.QualificationType
import feed.adapter.PostFeedImageItem
import java.util.Date

/**
 * Upload form screen. The val members and the is/get functions report the form's current state,
 * and the other functions drive what it shows.
 */
interface UploadView : Lifecycle2 {
    val selectedTitle: String?
    fun getSelectedPosition(): Int?
    fun isEditable(): Boolean
    val inputText: String
    fun isPlayerActive(): Boolean
    fun isUploadAllowed(): Boolean

    /**
     * Each parameter defaults to null, so a caller passes only the ones it needs by name.
     */
    fun showSongInfo(songInfo: Pair<Int, String>? = null,
                     editable: Boolean? = null,
                     imageResId: Int? = null,
                     defaultImageUri: Uri? = null)
    /**
     * Takes the tags as one string alongside a separate list of integer ids.
     */
    fun showTags(tags: String, tagIds: List<Int>)
    fun showMessage(message: String)
    fun showRetry()
    fun showEmptyState()
    fun showDatePicker()
    fun showSuccess()
    fun showNoNetwork()
    fun showFeedDetail(feed: Feed?)
    fun finishUpload()
    fun enableSubmit()
    fun hasPendingChanges(): Boolean
    fun setReleaseDate(date: Date?)
    fun setDescription(summary: String?)
    fun resetForm()
    fun clearInputs()
    fun showDialog(title: String, message: String)
    fun hideSaveButton()
    fun setSubmitEnabled(enabled: Boolean)
    fun showFileName(fileName: String)
    fun setMaxLength(length: Int)
    fun showImage(imageUrl: String)
    fun navigateBack()
    fun closeScreen()
    /**
     * Pairs with getSelectedPosition, which returns an Int? while this takes a non-null position.
     */
    fun setSelectedPosition(position: Int)
    fun showConfirmation()
    fun clearSelection()
    fun hideLoading()
    fun showUploadProgress()
    fun showRefreshing()
    fun showItems(response: List<PostFeedImageItem>)
    fun showQualification(qualificationType: QualificationType)
    fun showAgreement()
    fun openVideo(fileUri: Uri)
    /**
     * Needs a Context from the caller along with the list of requested type uris.
     */
    fun openFilePicker(context: Context, requestedTypes: List<Uri>)
    fun dismissDialog()
}
