/*
 * Presenter for a comment screen that holds the shown rows in `items` and changes them by copying
 * rows and passing the new list to submitItems, which shows it on the view and stores it. Mute,
 * unmute, block and unblock requests run as coroutines in `scope`. When one succeeds,
 * setMutedForUser or setBlockedForUser rebuilds the rows for that user. Report and like requests
 * are Rx calls whose disposables are tied to the presenter with addTo. The presenter listens on
 * EventBus between onAttach and onDetach, and onDetach also resets the interactor.
 */
package app.comment

import app.comment3.CommentRepository
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import app.core.CurrentUserManager
import app.core.VisibilityState
import app.core.VisibilityStatus
import app.core.visibilityOf
import app.display.FeedDisplay
import app.lifecycle.addTo
import app.merch.ResponseMapper
import app.notification.ListResponseMapper
import app.player3.TaggedConsumer
import app.presenter.ConsumerAdapter
import app.presenter2.EventConsumer
import app.support.AppHelper
import app.mvp.BasePresenter
import app.core.ListItem
import app.comments.ui.CommentView
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.User
import app.comment4.CommentCountAdapter as CommentCountDelegateAdapter
import app.comment4.CommentItems
import feed.adapter.FeedItemFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The constructor's view is kept only as attachedView. Every view call below goes through the
 * abstract `view` property, which subclasses supply.
 */
abstract class CommentPresenter<V : CommentView>(
    view: CommentView,
    val interactor: CommentRepository,
    val currentUserManager: CurrentUserManager,
    private val muteListManager: MuteListManager,
    private val blockListManager: BlockedUserRepository
) : BasePresenter<CommentView>(), CommentContract {

    /**
     * Must be assigned before hideProgress, onCommentLiked, refreshComments or updateCommentCount
     * run, since reading an unset lateinit throws.
     */
    lateinit var commentableItem: CommentableItem

    val attachedView: CommentView = view

    abstract val itemMapper: FeedItemFactory

    abstract val view: CommentView

    /**
     * The last list passed to submitItems. Updates copy it with toMutableList and reassign it
     * rather than editing the list that was already shown.
     */
    var items = emptyList<ListItem>()

    class CommentableHolder(val commentableItem: CommentableItem)

    @Suppress("NestedBlockDepth")
    private fun setBlockedForUser(presenter: CommentPresenter<*>, userId: String, isBlocked: Boolean) {
        val newItems = presenter.items.toMutableList()
        for (position in newItems.indices) {
            when (val item = newItems[position]) {
                is CommentItems.CommentItem -> {
                    if (item.comment.user?.id == userId) {
                        val newComment = item.comment.copy(isBlocked = isBlocked)
                        newItems[position] = item.copy(comment = newComment)
                    }
                }
            }
        }
        // The list is submitted even when no row matched.
        presenter.submitItems(newItems)
    }

    @Suppress("NestedBlockDepth")
    private fun setMutedForUser(presenter: CommentPresenter<*>, userId: String) {
        // The state is read back from the mute list after the mute or unmute call, so the same
        // helper serves both directions.
        val newState = presenter.muteListManager.isMuted(userId)
        val newItems = presenter.items.toMutableList()
        for (position in newItems.indices) {
            when (val item = newItems[position]) {
                is CommentItems.CommentItem -> {
                    // Tracks whether the comment or its parent matched, so rows by other users
                    // keep their instance. Example: a reply by "b" under a parent by "a"; muting
                    // "a" replaces only parentComment.
                    var isChanged = false

                    val newComment = if (item.comment.user?.id == userId) {
                        isChanged = true
                        item.comment.copy(isMutedUser = newState)
                    } else {
                        item.comment
                    }

                    val parent = item.parentComment
                    val newParent = if (parent != null && parent.user?.id == userId) {
                        isChanged = true
                        parent.copy(isMutedUser = newState)
                    } else {
                        parent
                    }

                    if (isChanged) {
                        newItems[position] = item.copy(comment = newComment, parentComment = newParent)
                    }
                }
            }
        }
        presenter.submitItems(newItems)
    }

    /**
     * The view is updated before the list is stored; an empty list shows an empty screen.
     */
    fun submitItems(items: List<ListItem>) {
        view.showComments(items)
        this.items = items
    }

    @Suppress("CyclomaticComplexMethod")
    fun checkFeedPrivacy(feed: Feed) {
        val nickname = feed.user?.profile?.nickname
        val onTop = feed.onTop == true
        val blocked = feed.isBlocked == true
        val like = feed.isLike == true
        val edited = feed.isEdited == true
        val likeCount = AppHelper.formatCount(feed.likeCount ?: 0)
        val commentCount = AppHelper.formatCount(feed.commentCount)
        val isOwner = currentUserManager.isCurrentUser(feed.user)
        // Any visibility other than the two VisibleState values maps to UNDEFINE, which still sets
        // up the send button.
        val privacy = when (visibilityOf(feed)) {
            VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> FeedDisplay.FeedPrivacy.PUBLIC
            VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> {
                if (!isOwner) {
                    if (feed.user?.isLorderioMember == true) {
                        FeedDisplay.FeedPrivacy.TOP_FANS_ONLY
                    } else {
                        FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS
                    }
                } else {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY
                }
            }
            else -> FeedDisplay.FeedPrivacy.UNDEFINE
        }

        when (privacy) {
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS ->
                view.hideSendButton()
            else ->
                view.setupSendButton()
        }
    }

    override fun onAttach() {
        // Paired with the unregister in onDetach; registering again while still registered is
        // refused by EventBus.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        // The presenter stops receiving events before the interactor is reset, and the base detach
        // runs last.
        EventBus.getDefault().unregister(this)
        this.interactor.reset()
        super.onDetach()
    }

    override fun showProgress() {
        // Asks the interactor for the next page; the rows arrive later through other calls.
        interactor.loadMore()
    }

    // Re-applies the current mute and block lists to every comment and its parent.
    override fun hideProgress() {
        (commentableItem as? Feed)?.let {
            // The feed row is rebuilt first, so it is already in `items` when the comment rows are
            // copied below.
            replaceFeed(it)
        }
        // forEachIndexed walks the list that `items` held when the loop began. Each replacement
        // copies the current list, and only the final submit reaches the view. A row whose comment
        // has no user id is skipped, parent included.
        items.forEachIndexed { i, item ->
            when (item) {
                is CommentItems.CommentItem -> {
                    item.comment.user?.id?.let { userId ->
                        val muted = muteListManager.isMuted(userId)
                        val blocked = blockListManager.isBlocked(userId)
                        val newComment =
                            item.comment.copy(isMutedUser = muted, isBlocked = blocked)
                        val newParent = item.parentComment?.let { parent ->
                            parent.user?.id?.let { parentUserId ->
                                parent.copy(
                                    isMutedUser = muteListManager.isMuted(parentUserId),
                                    isBlocked = blockListManager.isBlocked(parentUserId)
                                )
                            } ?: parent
                        }

                        val newItem = item.copy(comment = newComment, parentComment = newParent)
                        items = (items.toMutableList()).also { it[i] = newItem }
                    }
                }
            }
        }
        submitItems(items)
    }

    override fun onCommentLiked(comment: Comment) {
        // A logged-in user who needs no phone verification gets the send screen aimed at this
        // comment. One who needs verification gets the login dialog. A logged-out user is sent to
        // login with source "Comment".
        if (currentUserManager.isLoggedIn) {
            if (!currentUserManager.needsPhoneVerification()) {
                view.openSendComment(commentableItem, comment)
            } else {
                view.showLoginDialog()
            }
        } else {
            view.loginWith(
                activityStartSource = "Comment"
            )
        }
    }

    override fun onCommentReplied(comment: Comment) {
        // isMutedUser is the comment's own flag. A muted author is unmuted, any other author gets
        // the block dialog, and a comment without a user does nothing.
        with(comment) {
            val user = comment.user
            user?.let {
                if (isMutedUser) {
                    unmuteUser(user.id)
                } else {
                    view.showBlockDialog(user.id)
                }
            }
        }
    }

    fun replaceComment(comment: Comment) {
        // The first row with the comment's id must be a CommentItem, or the cast throws. If no row
        // has that id, nothing is submitted.
        items.indexOfFirst { it.id == comment.id }.let { index ->
            if (index != -1) {
                items = (items.toMutableList()).also {
                    val newComment = (it[index] as CommentItems.CommentItem).copy(
                        comment = comment
                    )
                    it[index] = newComment
                }
                submitItems(items)
            }
        }
    }

    fun updateCommentCount(commentableItem: CommentableItem) {
        // Only the first count item is updated. Its id and config are kept, and the count comes
        // from the argument. The item keeps that count too, so a first page that rebuilds the
        // head rows after this answer shows it, not the count the item was opened with.
        this.commentableItem.commentCount = commentableItem.commentCount
        items.indexOfFirst { it is CommentCountDelegateAdapter.AdapterItem }.let { index ->
            if (index != -1) {
                items = (items.toMutableList()).also {
                    val newComment = CommentCountDelegateAdapter.AdapterItem(
                        (items[index] as CommentCountDelegateAdapter.AdapterItem).id,
                        commentableItem.commentCount,
                        (items[index] as CommentCountDelegateAdapter.AdapterItem).config
                    )
                    it[index] = newComment
                }
                submitItems(items)
            }
        }
    }

    fun replaceFeed(feed: Feed) {
        items.indexOfFirst { it.id == feed.id }.let { index ->
            if (index != -1) {
                items = (items.toMutableList()).also {
                    // If the mapper returns null, the old row stays, but the copied list is still
                    // submitted.
                    itemMapper.createFeedItem(feed)?.let { feedItem ->
                        it[index] = feedItem
                    }
                }
                submitItems(items)
            }
        }
    }

    override fun refreshComments() {
        // Same login and verification gate as onCommentLiked, but the send screen opens with no
        // target comment.
        if (currentUserManager.isLoggedIn) {
            if (!currentUserManager.needsPhoneVerification()) {
                view.openSendComment(commentableItem, null)
            } else {
                view.showLoginDialog()
            }
        } else {
            view.loginWith(
                activityStartSource = "Comment"
            )
        }
    }

    override fun clearComments() {
    }

    override fun addComment(comment: Comment) {
        // Runs on the io scheduler and delivers on the main thread. Success is ignored and errors
        // go to the TaggedConsumer.
        val disposable = interactor.reportComment(comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { },
                TaggedConsumer(this, 7)
            )
        disposable.addTo(this)
    }

    override fun showMessage(userId: String) {
        // Mutes the user. On success the rows are updated before the view's showUnauthorizedError
        // is called. On failure showRetryError runs and the stack trace is printed.
        scope.launch {
            when (val result = muteListManager.muteUser(userId)) {
                is RepositoryResult.Success -> {
                    setMutedForUser(this@CommentPresenter, userId)
                    view.showUnauthorizedError()
                }
                is RepositoryResult.Failure -> {
                    view.showRetryError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun showCommentOptions(comment: Comment) {
        if (currentUserManager.isLoggedIn) {
            // Requests the opposite of the comment's current like state. Unlike addComment, no
            // schedulers are set here.
            val updateSingle = interactor.setCommentLiked(comment, !comment.isLike)
            val mapper = ResponseMapper(2)
            val onSuccess = ConsumerAdapter(7, mapper)
            val onError = EventConsumer(ListResponseMapper(2), 5)
            val disposable = updateSingle.subscribe(onSuccess, onError)
            disposable.addTo(this)
        } else {
            // Logged-out users are sent to login and no request is made.
            view.loginWith(activityStartSource = "Comment")
        }
    }

    override fun showError(userId: String) {
        // Unblocks the user. On success the view call comes before the rows are marked unblocked,
        // the reverse of the order in blockUser.
        scope.launch {
            when (val result = blockListManager.unblockUser(userId)) {
                is RepositoryResult.Success -> {
                    view.showLoadFailed()
                    setBlockedForUser(this@CommentPresenter, userId, false)
                }
                is RepositoryResult.Failure -> {
                    view.showNetworkError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun updateFollowState(user: User, isCurrentLike: Boolean) {
        scope.launch {
            // isCurrentLike is passed on as the blocked state, but on success the rows are set
            // with isBlocked true whatever it was.
            when (val result = blockListManager.setBlockedState(user.id, isCurrentLike)) {
                is RepositoryResult.Success -> {
                    view.showUnknownError()
                    setBlockedForUser(this@CommentPresenter, user.id, true)
                }
                is RepositoryResult.Failure -> {
                    view.showServerError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    /**
     * Blocks [userId]; on success that user's comments are marked blocked, as when a block is
     * toggled from a user.
     */
    fun blockUser(userId: String) {
        scope.launch {
            // Same success and failure handling as updateFollowState, with null as the second
            // argument to blockUser.
            when (val result = blockListManager.blockUser(userId, null)) {
                is RepositoryResult.Success -> {
                    view.showUnknownError()
                    setBlockedForUser(this@CommentPresenter, userId, true)
                }
                is RepositoryResult.Failure -> {
                    view.showServerError()
                    result.error.printStackTrace()
                }
            }
        }
    }

    private fun unmuteUser(commentUserId: String) {
        // Called only from onCommentReplied for a muted author. setMutedForUser rereads the mute
        // list, so after success the rows show the user as not muted.
        scope.launch {
            when (val result = muteListManager.unmuteUser(commentUserId)) {
                is RepositoryResult.Success -> {
                    setMutedForUser(this@CommentPresenter, commentUserId)
                    view.showFetchError()
                }
                is RepositoryResult.Failure -> {
                    view.showTimeoutError()
                    result.error.printStackTrace()
                }
            }
        }
    }
}
