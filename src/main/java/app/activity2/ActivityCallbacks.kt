package app.activity2

import app.core.Entity2
import app.core.LikeSyncManager
import app.display.Presentable
import app.display.UserItem
import app.share.ShareAction
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * View operations for a detail screen covering likes, comments, tags, sharing, follow and related
 * items.
 */
interface ActivityCallbacks {

    fun showShareDialog(action: ShareAction)

    /**
     * The sync manager is passed in with the song rather than held by the view.
     */
    fun addSongToLikedItems(manager: LikeSyncManager, song: Song)

    fun updateStatusButton(like: Boolean)

    fun setStatusButtonActive(activated: Boolean)

    fun stopRefreshing()

    /**
     * Takes both whether comments exist and whether more remain, so both feed the empty state.
     */
    fun updateEmptyState(comments: Boolean, hasMore: Boolean)

    fun showNoticeSnackbar()
    fun showAlertSnackbar()
    fun showMessageSnackbar()
    fun showStatusSnackbar()
    fun showErrorSnackbar()
    fun showInfoSnackbar()

    fun showErrorDialog()

    fun showErrorMessage(message: String)

    fun setCommentSectionVisible(visible: Boolean)

    fun showCommentProgress()
    fun hideCommentProgress()

    fun showTrackCommentsView(presentable: Presentable)

    fun updateTagList(tags: List<String>)

    fun bindCount(text: String)

    fun setChecked(enabled: Boolean)

    fun showUserOngoingActivities(user: User, ongoingList: List<OngoingActivity>)

    fun bindListeners()

    fun setLoading(enabled: Boolean)

    fun setPhotoImage(imagePath: String)

    fun setPlayableUser(item: UserItem)

    fun setupShareDialog()

    /** Opens the page where the user reports the item: the support ticket page, in the web view. */
    fun openReportPage()

    fun showMessage(message: String)

    fun confirmDeleteComment(comment: Comment)

    /**
     * The outcome comes back through onResult, not as a return value.
     */
    fun showFollowDialog(user: User, onResult: (Boolean) -> Unit)

    fun showRelatedItems(items: List<Entity2>)

    fun showLoading()
    fun hideLoading()

    fun showRefreshError()
    fun showActionCallError()
    fun showCommentCallError()

    fun updateLikeInfo()

    fun bindData()

    fun showShare(action: ShareAction)

    fun updateLikeButton()

    fun setLikeState(liked: Boolean)

    /**
     * The method names the action that needed the login ("Comment", "Follow", ...).
     */
    fun showLoginRequired(method: String)

    fun showComments(comments: List<Entity2>)

    /** The item is deleted, private or blocked for this user. */
    fun showUnavailable()

    fun showBanner(user: UserItem)
    fun showOwnerActions()
    fun showOwnerControls()
    fun hideOwnerActions()
    fun setFollowed(followed: Boolean)
    fun setFollowEnabled(enabled: Boolean)

    /** Only the author sees a private or blocked item; these flags tell which. */
    fun showPrivacyState(isPrivate: Boolean, isBlocked: Boolean)

    fun showMenu()
    fun showAvatar(image: String)

    /** onConfirm runs only when the user confirms. */
    fun showFollowPrompt(user: User, onConfirm: () -> Unit)

    fun showLoadFailed()
    fun showPhoneVerifyRequired()

    /** The user may write a comment. */
    fun showAccreditedOnly()

    fun showCommentOptions(comment: Comment)
    fun launchModal(result: Any)

    /** Asks whether to mute the user with this id. */
    fun showError(userId: String)

    fun showMuted()
    fun showMuteFailed()
    fun showReportedComment(comment: Comment?)
    fun showCommentDeleted()
    fun showBlocked()
    fun showEmpty()
}
