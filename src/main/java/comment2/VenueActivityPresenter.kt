/*
 * Drives the screen for one VenueActivity. It loads the activity, its comments and a paged list of
 * users, and it turns user actions (participation, comments, likes, reports, mute and block) into
 * CommentApi, repository and view calls. The venueActivity field must be set before onAttach,
 * because the loads key off its id. The comments field holds the last list given to the view, so
 * mute and block changes are applied by copying items rather than refetching. Users pass through
 * usersState and are combined with the following map; Rx subscriptions are tied to the presenter
 * with addTo, and EventBus registration lasts from onAttach to onDetach.
 */
package comment2

import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import app.callback.PagedLoader
import app.comment4.CommentItems.CommentItem
import app.comment5.CommentApi
import app.common.callback.ActivityFeedView
import app.core.AnalyticsTracker
import app.core.CurrentUserManager
import app.core.Entity2
import app.core.UserRepository
import app.core.followingState
import app.core.composeWithDrmRetry
import app.comment.CommentPresenter.CommentableHolder
import app.lifecycle.addTo
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.DispatchFunction
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.TextUtils
import java.util.Calendar
import javax.inject.Inject

class VenueActivityPresenter @Inject internal constructor(
    val view: ActivityFeedView,
    val currentUserManager: CurrentUserManager,
    val interactor: CommentApi,
    private val followingListManager: UserRepository,
    val eventTracker: AnalyticsTracker,
    val muteListManager: app.blocklist.MuteListManager,
    private val blockListManager: app.blocklist.BlockedUserRepository
) : BasePresenter<ActivityFeedView>(), CommentView {

    /**
     * Set before onAttach. While it is null, most loads and actions return without doing anything.
     */
    var venueActivity: VenueActivity? = null
    /**
     * Created in onAttach only when venueActivity is set. loadMore, showRetry and onDetach reach
     * it through ?., so before that they are no-ops.
     */
    private var paginator: Paginator<User>? = null
    /**
     * Holds the users exactly as the pages were loaded. onAttach combines them with the following
     * map before showing them, so the shown follow flags do not come from here.
     */
    private val usersState = MutableStateFlow<List<User>>(emptyList())

    /**
     * The last list passed to the view by setComments. The mute and block helpers copy it, patch
     * items and resubmit it.
     */
    private var comments: List<Entity2> = emptyList()

    /**
     * Reloads the comment rows for the current activity. Nothing happens when the activity or its
     * id is null.
     */
    override fun showLoading() {
        venueActivity?.let { venueActivity ->
            venueActivity.id?.let { loadVenueActivity(it) }
        }
    }

    /**
     * Calls the server only when the requested state differs from isParticipant, so asking for the
     * current state sends nothing. Logged-out users get a snackbar instead.
     */
    override fun setLoading(isFollowing: Boolean) {
        if (!currentUserManager.isLoggedIn) {
            view.showSnackbar("Follow")
            return
        }
        venueActivity?.let {
            if (isFollowing != it.isParticipant) {
                interactor.updateParticipation(it, isFollowing)
                    .subscribe({ venueActivity ->
                        view.showVenueStatus(venueActivity, isFollowing)
                        // The lists that show the gig (the gigs the user takes part in) hear of it.
                        DispatchFunction(this, 4)(venueActivity)
                    }, {
                        // Failures are only logged, and the view keeps its previous participation
                        // state.
                        it.printStackTrace()
                    })
                    .addTo(this)
            }
        }
    }

    /**
     * Fetches one page of comments and replaces the whole comment list with it through
     * setComments.
     */
    private fun loadVenueActivity(objectId: String) {
        interactor.getComments(objectId)
            .subscribe({ page: Page<Comment> ->
                // Each comment becomes a row; the activity's organizer may moderate them.
                setComments(page.results.map {
                    // The three flags are computed at mapping time, so a later login change needs
                    // another reload before it shows.
                    CommentItem(it.id, it, currentUserManager.isLoggedIn,
                        currentUserManager.isCurrentUser(venueActivity?.user), currentUserManager.isCurrentUser(it.user))
                })
            }, {
                // On failure the existing comment list stays as it was, and only an error message
                // is shown.
                view.showErrorRes(R.string.msg_network_error)
                it.printStackTrace()
            })
            .addTo(this)
    }

    /**
     * isFollowingUser is passed straight to getVenueActivity. Each response replaces
     * venueActivity, so when several calls are in flight, the one that finishes last wins.
     */
    private fun loadVenueActivityStatus(isFollowingUser: Boolean) {
        val venueActivity = venueActivity ?: return
        interactor.getVenueActivity(venueActivity.id, isFollowingUser)
            .subscribe({ venueActivity ->
                showVenueActivity(venueActivity)
                // The fresh activity replaces the field first and is then handed to the view.
                view.shareActivity(venueActivity)
            }, {
                view.showErrorRes(R.string.msg_network_error)
                it.printStackTrace()
            })
            .addTo(this)
    }

    /**
     * Asks the paginator for its next page. This is a no-op until onAttach has created the
     * paginator.
     */
    override fun loadMore() {
        paginator?.load()
    }

    /**
     * Reloads the comments and the participants, from their first page.
     */
    override fun showRefresh() {
        showLoading()
        // Clears the users and restarts paging, so the comment reload and the user reload run side
        // by side.
        showRetry()
    }

    override fun onAttach() {
        // Must be undone in onDetach. onUpdateLike reads venueActivity with !!, so the activity
        // has to be set while this presenter is registered.
        EventBus.getDefault().register(this)

        // Emits again whenever the loaded users or the following map change, so a follow changed
        // elsewhere updates the flags without a refetch. isFollow is true exactly when the map
        // contains the user's id.
        combine(usersState, followingListManager.followingState) { users, followingMap ->
            users.map { it.copy(isFollow = followingMap.containsKey(it.id)) }
        }
            .onEach { users ->
                if (users.isEmpty()) {
                    // An empty list, including the initial one and the one showRetry sets,
                    // disables swipe and leaves the previously shown users on screen.
                    view.setSwipeEnabled(false)
                } else {
                    view.setSwipeEnabled(true)
                    view.showUserList(users)
                }
            }
            .launchIn(scope)

        // Requests the activity twice, first with false and then with true. The responses can
        // arrive in either order.
        loadVenueActivityStatus(false)
        loadVenueActivityStatus(true)
        // The gig's latest comments show under it.
        showLoading()

        // Paging is set up only when an activity is present, so without one no users are ever
        // loaded.
        venueActivity?.let { venueActivity ->
            paginator = Paginator(
                object : PagedLoader<User> {
                    // nextPage and pageSize come from the Paginator. The id is from the activity
                    // captured at attach time, not from a later replacement of the field.
                    override fun loadPage(paginator: Paginator<User>, nextPage: Int, pageSize: Int): Single<List<User>> {
                        return interactor.getCommentPage(nextPage, pageSize, venueActivity.id)
                            .doOnSubscribe {
                                // The spinner shows on subscribe and hides on both success and
                                // error.
                                view.showLoading()
                            }
                            .doOnError {
                                view.hideLoading()
                            }
                            .doOnSuccess {
                                view.hideLoading()
                            }
                    }

                    override fun onPageLoaded(paginator: Paginator<User>, data: List<User>, isFirstPage: Boolean) {
                        // The first page replaces the list, later pages are appended
                        usersState.update { if (isFirstPage) data else it + data }
                        // Seeds the shared following store from the server's flags. Users whose
                        // isFollow is null are skipped, and their stored state is left as it is.
                        data.forEach {
                            val isFollowing = it.isFollow ?: return@forEach
                            followingListManager.updateUserFollowed(it, isFollowing)
                        }
                    }

                    override fun onPageError(paginator: Paginator<User>, error: Throwable) {
                        // Errors leave usersState untouched, and the view shows a generic error.
                        view.showError()
                    }
                }
            )
            // Starts loading the first page as soon as the paginator exists.
            loadMore()
        }
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        // Cancels paging that is still in flight before the base presenter detaches.
        paginator?.cancel()
        super.onDetach()
    }

    override fun showCommentDialog(comment: Comment) {
        if (currentUserManager.isLoggedIn) {
            // Logged-in users who still need phone verification are sent to showPlayer instead of
            // the comment screen.
            if (currentUserManager.needsPhoneVerification()) {
                view.showPlayer()
            } else {
                venueActivity?.let {
                    view.showCommentOnActivity(comment, it)
                }
            }
        } else {
            view.showSnackbar("Comment")
        }
    }

    override fun showPlaylist(callback: (Intent) -> Unit) {
        // The venue name and place id are interpolated into a maps search query. In a Kotlin
        // string template, a null field becomes the text null.
        val uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=${venueActivity?.venueName}&query_place_id=${venueActivity?.placeId}")
        val gmmIntentUri = Intent(Intent.ACTION_VIEW, uri)
        // Limits the intent to the maps app package, so only that app can resolve it.
        gmmIntentUri.setPackage("com.google.android.apps.maps")
        callback(gmmIntentUri)
    }

    override fun showComments(callback: (String?) -> Unit) {
        callback(venueActivity?.url)
    }

    override fun showBottomSheet(callback: (Intent) -> Unit) {
        // With no start time there is no calendar intent, and the callback is not invoked.
        val beginTime = venueActivity?.startTime ?: return
        // Calendar is used only to turn the Date into epoch milliseconds for
        // EXTRA_EVENT_BEGIN_TIME.
        val calendar = Calendar.getInstance()
        calendar.time = beginTime
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(Events.CONTENT_URI)
            .putExtra(Events.TITLE, venueActivity?.name)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.timeInMillis)
            .putExtra(Events.DESCRIPTION, venueActivity?.description)
            .putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE)
            .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_FREE)
        callback(intent)
    }

    override fun showRetry() {
        // Empties the shown users and stops any page in flight, then resets the paginator before
        // loading starts again.
        usersState.value = emptyList()
        paginator?.cancel()
        paginator?.reset()

        // Only the true variant of the activity status is refreshed here.
        loadVenueActivityStatus(true)

        loadMore()

        view.hideKeyboard()
    }

    /**
     * Reads the mute and block state again for each comment's author and for its parent's author,
     * then resubmits the list. Items without an author id are left unchanged.
     */
    override fun showEmptyState() {
        val list = comments.toMutableList()
        list.forEachIndexed { index, entity ->
            if (entity is CommentItem) {
                val id = entity.comment.user?.id
                if (id != null) {
                    val isMuted = muteListManager.isMuted(id)
                    val isBlocked = blockListManager.isBlocked(id)
                    val newComment = entity.comment.copy(
                        isMutedUser = isMuted,
                        isBlocked = isBlocked
                    )

                    // The parent keeps its old flags when the parent or its author id is missing.
                    var newParent = entity.parentComment
                    val parentUserId = entity.parentComment?.user?.id
                    if (parentUserId != null) {
                        val isParentMuted = muteListManager.isMuted(parentUserId)
                        val isParentBlocked = blockListManager.isBlocked(parentUserId)
                        newParent = entity.parentComment?.copy(
                            isMutedUser = isParentMuted,
                            isBlocked = isParentBlocked
                        )
                    }
                    // Writing by index while iterating does not change the list's size.
                    list[index] = entity.copy(
                        comment = newComment,
                        parentComment = newParent
                    )
                }
            }
        }
        // setComments also updates the comments field, so later passes start from this patched
        // list.
        setComments(list)
    }

    override fun finishScreen() {
        venueActivity?.let {
            view.showMessageWithCount(it.id, it.lineupsCount)
        }
    }

    override fun showComment(comment: Comment) {
        if (!currentUserManager.isLoggedIn) {
            view.showSnackbar("Comment")
            return
        }
        // Sends the opposite of the current isLike. The success callback is empty, so the comment
        // list does not change here.
        interactor.updateComment(comment, !comment.isLike)
            .subscribe({
            }, {
                it.printStackTrace()
            })
            .addTo(this)
    }

    override fun showEditComment(comment: Comment) {
        // Reports the comment with composeWithDrmRetry applied. Success changes nothing on screen,
        // and only a failure shows an error.
        interactor.reportComment(comment.id)
            .composeWithDrmRetry()
            .subscribe({
            }, {
                view.showErrorRes(R.string.msg_network_error)
                it.printStackTrace()
            })
            .addTo(this)
    }

    override fun showDeleteComment(comment: Comment) {
        interactor.deleteComment(comment.id)
            .composeWithDrmRetry()
            .subscribe({
                // After a delete succeeds, the whole comment list is fetched again instead of the
                // item being removed locally.
                showLoading()
            }, {
                it.printStackTrace()
            })
            .addTo(this)
    }

    override fun showReportDialog(comment: Comment) {
        val commentUser = comment.user ?: return
        // A comment that is already marked muted toggles straight back without asking. Otherwise
        // the view is asked to show a mute dialog for that user id.
        if (comment.isMutedUser) {
            scope.launch {
                val result = muteListManager.toggleMute(commentUser.id)
                when (result) {
                    is RepositoryResult.Success -> {
                        // The local flags are set from muteListManager.isMuted after the toggle,
                        // not assumed from the old state.
                        applyMuteStateToComments(commentUser.id)
                        view.showMuteSuccess()
                    }
                    is RepositoryResult.Failure -> {
                        view.showMuteFailure()
                        result.error.printStackTrace()
                    }
                }
            }
        } else {
            view.showMuteDialog(commentUser.id)
        }
    }

    override fun showError(userId: String) {
        scope.launch {
            val result = blockListManager.fetchBlockedUser(userId)
            when (result) {
                is RepositoryResult.Success -> {
                    view.showContent()
                    // Clears isBlocked on that user's comments in the local list. Parent comments
                    // are not touched.
                    setCommentsMutedForUser(userId, false)
                }
                is RepositoryResult.Failure -> {
                    view.showRetry()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun showToast(userId: String) {
        scope.launch {
            // Follows the same toggle-and-reapply path as the muted branch of showReportDialog,
            // without checking the comment first.
            val result = muteListManager.toggleMute(userId)
            when (result) {
                is RepositoryResult.Success -> {
                    applyMuteStateToComments(userId)
                    view.showMuteSuccess()
                }
                is RepositoryResult.Failure -> {
                    view.showMuteFailure()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun showFollowState(user: User, isBlocked: Boolean) {
        scope.launch {
            val result = blockListManager.setBlockedState(user.id, isBlocked)
            when (result) {
                is RepositoryResult.Success -> {
                    view.showBlockSuccess()
                    // On success, the user's comments are set to isBlocked = true in the local
                    // list.
                    setCommentsMutedForUser(user.id, true)
                }
                is RepositoryResult.Failure -> {
                    view.showBlockFailure()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun showUserProfile(user: User) {
        // Requests the opposite of the current isFollow, treating null as not followed. The shown
        // flags come from followingState through the combine in onAttach.
        followingListManager.followUser(user.id, !(user.isFollow ?: false))
            .subscribe({
            }, {
                it.printStackTrace()
            })
            .addTo(this)
    }

    override fun showVenueActivity(venueActivity: VenueActivity) {
        // Only stores the activity. Nothing is reloaded or sent to the view.
        this.venueActivity = venueActivity
    }

    override fun hideProgress() {
        if (!currentUserManager.isLoggedIn) {
            view.showSnackbar("Comment")
            return
        }
        venueActivity?.let {
            // Logged-in users open the activity detail. Nothing happens when there is no activity.
            return view.showActivityDetail(it)
        }
    }

    /**
     * The view receives the list before the field is updated, and afterwards both hold the same
     * list instance.
     */
    fun setComments(comments: List<Entity2>) {
        view.submitItems(comments)
        this.comments = comments
    }

    @Subscribe
    fun onUpdateLike(event: LikeableHolder) {
        val likeable = event.likeable
        // A comment reload is triggered only by likes on top-level comments of this exact
        // activity, matching both id and type. Replies are ignored.
        if (likeable is Comment &&
            TextUtils.equals(venueActivity!!.id, likeable.commentableItem?.id) &&
            TextUtils.equals(venueActivity!!.type, likeable.commentableItem?.type) &&
            !likeable.isReply
        ) {
            showLoading()
        }
    }

    /**
     * With priority -1, EventBus delivers this after subscribers of the default priority 0 in the
     * same thread mode.
     */
    @Subscribe(sticky = false, priority = -1)
    fun onCommentCountChangedEvent(event: CommentableHolder) {
        if (venueActivity?.id == event.commentableItem.id &&
            venueActivity?.type == event.commentableItem.type
        ) {
            // A changed comment count refetches the activity, which replaces venueActivity and is
            // passed to view.shareActivity.
            loadVenueActivityStatus(true)
        }
    }

    /**
     * Matches on the author id only, so a null userId matches comments whose author or author id
     * is null. Parent comments keep their flags.
     */
    fun setCommentsMutedForUser(userId: String?, isBlocked: Boolean) {
        val comments = comments.toMutableList()
        comments.forEachIndexed { index, entity ->
            if (entity is CommentItem && entity.comment.user?.id == userId) {
                comments[index] = entity.copy(
                    comment = entity.comment.copy(
                        isBlocked = isBlocked
                    )
                )
            }
        }
        setComments(comments)
    }

    fun applyMuteStateToComments(userId: String) {
        // The mute state is read once and then written into every comment and parent whose author
        // matches.
        val mute = muteListManager.isMuted(userId)
        val comments = comments.toMutableList()
        comments.forEachIndexed { index, entity ->
            if (entity is CommentItem) {
                var isCommentUpdated = false
                val newComment = if (entity.comment.user?.id == userId) {
                    isCommentUpdated = true
                    entity.comment.copy(
                        isMutedUser = mute
                    )
                } else {
                    entity.comment
                }

                var isParentMuted = false
                val newParent = if (entity.parentComment?.user?.id == userId) {
                    isParentMuted = true
                    entity.parentComment?.copy(
                        isMutedUser = mute
                    )
                } else {
                    entity.parentComment
                }

                // Items with no match in either place keep their original instance.
                if (isCommentUpdated || isParentMuted) {
                    comments[index] = entity.copy(
                        comment = newComment,
                        parentComment = newParent
                    )
                }
            }
        }
        setComments(comments)
    }

    companion object {
        /** A user was muted: the comments by that user, and replies to them, show as muted. */
        @JvmStatic
        fun handleMuted(presenter: VenueActivityPresenter, userId: String) {
            // Same as calling applyMuteStateToComments on the given instance.
            presenter.applyMuteStateToComments(userId)
        }
    }
}
