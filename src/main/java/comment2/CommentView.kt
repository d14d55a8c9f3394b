/*
 * Screen contract for a venue activity and its comments. Through it the presenter drives the
 * loading, error, empty and retry states, shows the activity and its comments, and opens the
 * comment, edit, delete and report dialogs. It also reports follow state. Several methods take
 * callbacks through which the view hands an Intent or a comment string back to the caller.
 */
package comment2

import android.content.Intent
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import app.mvp.Lifecycle2

interface CommentView : Lifecycle2 {
    fun showBottomSheet(callback: (Intent) -> Unit)
    fun showLoading()
    fun showPlaylist(callback: (Intent) -> Unit)
    fun showComment(newComment: Comment)
    fun showEmptyState()
    fun showError(errorMessage: String)

    fun hideProgress()

    fun showCommentDialog(venueActivity: Comment)

    fun showReportDialog(venueActivity: Comment)

    fun showRefresh()

    fun showVenueActivity(venueActivity: VenueActivity)
    fun showToast(message: String)
    fun setLoading(show: Boolean)
    fun finishScreen()
    fun showEditComment(venueActivity: Comment)
    fun showDeleteComment(venueActivity: Comment)
    fun showFollowState(user: User, isFollow: Boolean)
    fun showRetry()
    fun showUserProfile(user: User)
    fun showComments(callback: (String?) -> Unit)

    /** Fetches the next page of the participants list. */
    fun loadMore()
}
