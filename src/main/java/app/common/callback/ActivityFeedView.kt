/*
 * Declares the screen-side callbacks for an activity feed, so that whatever drives the screen can
 * switch it between loading, retry, empty and content states. Through the same calls it can push
 * list items, show text or resource-based messages, navigate, and report like, follow, mute and
 * block outcomes without touching views directly.
 */
package app.common.callback

import android.net.Uri
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity

interface ActivityFeedView {
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun showEmptyState()
    fun hideEmptyView()
    fun submitItems(items: List<Entity2>)
    fun showContent()
    fun setLikeState(isLiked: Boolean)
    fun showLoginPrompt()
    fun setRefreshing(isRefreshing: Boolean)
    fun showMessage(message: String)
    fun showMessageWithCount(template: String, count: Int?)
    fun showErrorRes(messageRes: Int)
    fun navigateToUri(uri: Uri)
    fun showTitle(title: String)
    fun showUserName(userName: String)
    fun showActivityDetail(activity: VenueActivity)
    fun shareActivity(activity: VenueActivity)
    fun loadMore()
    fun scrollToTop()
    fun hideKeyboard()
    fun clearInput()
    fun finishScreen()
    fun showCommentOnActivity(comment: Comment, activity: VenueActivity)
    fun showSnackbar(message: String)
    fun setSwipeEnabled(enabled: Boolean)
    fun refreshList()
    fun setFollowEnabled(isFollowing: Boolean)
    fun showUserList(users: List<User>)
    fun dismissDialog()
    fun onRefreshComplete()
    fun showPlayer()
    fun showError()
    /**
     * Takes the activity together with the current follow flag, so one call can render both pieces
     * of state.
     */
    fun showVenueStatus(activity: VenueActivity, isFollowing: Boolean)
    fun showMuteSuccess()
    fun showMuteFailure()
    fun showMuteDialog(userId: String)
    fun showBlockSuccess()
    fun showBlockFailure()
    fun onMuted()
    fun onMuteFailed()
    fun showLoadFailed()
    fun setLoadingVisible(visible: Boolean)
}
