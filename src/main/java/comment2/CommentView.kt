package comment2

import app.account.ActionRouter
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import app.mvp.Lifecycle2
import app.presenter.SwitchingCallback
import app.presenter2.ResultHandler2

/**
 * Display contract for the comments screen; every member is a command with no return value.
 */
interface CommentView : Lifecycle2 {
    fun showBottomSheet(actionRouter: ActionRouter)
    fun showLoading()
    fun showPlaylist(switchingCallback: SwitchingCallback)
    fun showComment(newComment: Comment)
    fun showEmptyState()
    fun showError(errorMessage: String)

    fun hideProgress()

    /**
     * These dialogs take a Comment, whatever the parameter is named.
     */
    fun showCommentDialog(venueActivity: Comment)

    fun showReportDialog(venueActivity: Comment)

    fun showRefresh()

    fun showVenueActivity(venueActivity: VenueActivity)
    fun showToast(message: String)
    /**
     * Takes a flag, unlike showLoading and hideProgress, so one call can either show or hide.
     */
    fun setLoading(show: Boolean)
    fun finishScreen()
    fun showEditComment(venueActivity: Comment)
    fun showDeleteComment(venueActivity: Comment)
    fun showFollowState(user: User, isFollow: Boolean)
    fun showRetry()
    fun showUserProfile(user: User)
    fun showComments(resultHandler: ResultHandler2)
}
