/*
 * Presents a playable item's comment list and the owner, like and follow controls on an
 * ActivityCallbacks view, and forwards comment actions such as liking, replying, reporting,
 * deleting, muting and blocking. showItem must run first because it sets playableItem, which
 * almost every other method reads, and it starts the flows that keep the like state and the follow
 * button in step with the like and following repositories. The comments list is the one shared
 * state: reply loading, mute and block refreshes and the companion helpers each copy it, replace
 * entries and hand the result to setComments. EventBus subscriptions are only live between
 * onAttach and onDetach.
 */
package comment

import android.text.TextUtils
import app.activity2.ActivityCallbacks
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.RepositoryResult
import app.comment.CommentPresenter
import app.comment.repository.CommentApi
import app.comment4.CommentItems
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.Entity2
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.UserRepository
import app.core.followingState
import app.display.PlayableVisibilityChecker
import app.display.UserItem
import app.likes.LikeItemFlow
import app.lifecycle.addTo
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.player.PlayerController
import app.presenter.LambdaDispatcher
import app.share.ShareAction
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply loadComments, which the like, reply, event and empty-state paths call to
 * refresh the list from the server.
 */
abstract class AbstractCommentPresenter<T : PlayableItem>(
    open val view: ActivityCallbacks,
    private val interactor: CommentApi,
    private val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val playbackManager: PlayerController,
    private val userLikedItemsManager: LikeSyncManager,
    private val followingListManager: UserRepository,
    val muteListManager: MuteListManager,
    private val blockListManager: BlockedUserRepository
) : BasePresenter<ActivityCallbacks>(), CommentView<T> {

    /**
     * Set only by showItem; reading it earlier throws because the property is lateinit.
     */
    lateinit var playableItem: T
    /**
     * The list last shown by the view; rebuilds replace elements in a copy and then assign it, so
     * the view's previous list is never changed in place.
     */
    private var comments: List<Entity2> = emptyList()

    override fun setLikeEnabled(enabled: Boolean) {
        view.updateLikeButton()
    }

    override fun setShareEnabled(enabled: Boolean) {
        if (!currentUserManager.isLoggedIn) {
            view.showLoginRequired("Comment")
        }
    }

    /**
     * Merges a parent's replies into the current list: a reply already present is replaced where
     * it stands, and a new one is inserted right after the parent.
     */
    fun loadReplies(parentComment: Comment) {
        disposables.add(interactor.loadComment(parentComment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ replies ->
                val mutableComments = comments.toMutableList()
                // Walking the replies backwards while always inserting at parent index + 1 keeps
                // their order: for replies a, b, c the list becomes P c, then P b c, then P a b c.
                // If the parent is missing, indexOfFirst gives -1, so new replies go to the front
                // at index 0.
                replies.items?.asReversed()?.forEach {
                    val index = mutableComments.indexOfFirst { comment -> comment.id == it.id }

                    if (index == -1) {
                        mutableComments.add(
                            mutableComments.indexOfFirst { comment -> comment.id == parentComment.id } + 1,
                            CommentItems.CommentItem(it.id, it, currentUserManager.isLoggedIn, currentUserManager.isCurrentUser(playableItem.user), currentUserManager.isCurrentUser(it.user), parentComment)
                        )
                    } else {
                        mutableComments[index] = CommentItems.CommentItem(it.id, it, currentUserManager.isLoggedIn, currentUserManager.isCurrentUser(playableItem.user), currentUserManager.isCurrentUser(it.user), parentComment)
                    }
                }
                comments = mutableComments
                view.showComments(comments)
            }) {
                it.printStackTrace()
            })
    }

    override fun showEmptyState() {
        loadComments()
    }

    override fun showUiError(eventTracker: AnalyticsTracker) {
        val shareAction = ShareAction(eventTracker, playableItem, apiManager)
        view.showShare(shareAction)
    }

    fun setComments(comments: List<Entity2>) {
        view.showComments(comments)
        this.comments = comments
    }

    /**
     * Toggles the like on a comment by sending the inverse of its current isLike, then reloads the
     * whole list instead of patching the one entry.
     */
    override fun showReply(comment: Comment) {
        if (!currentUserManager.isLoggedIn) {
            view.showLoginRequired("Comment")
            return
        }

        disposables.add(interactor.updateLike(comment, !comment.isLike)
            .subscribe({
                loadComments()
            }, { it.printStackTrace() }))
    }

    /**
     * DELETE, PRIVATE and BLOCKED show only the unavailable state; the three remaining cases show
     * the full page, with extra owner controls when the current user owns the item.
     */
    fun updateVisibilityState() {
        val visibility = PlayableVisibilityChecker(playableItem).getVisibility()
        when (visibility) {
            PlayableVisibilityChecker.Visibility.DELETE,
            PlayableVisibilityChecker.Visibility.PRIVATE,
            PlayableVisibilityChecker.Visibility.BLOCKED -> {
                view.showUnavailable()
            }
            PlayableVisibilityChecker.Visibility.PUBLIC,
            PlayableVisibilityChecker.Visibility.PRIVATE_BUT_I_AM_AUTHOR,
            PlayableVisibilityChecker.Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
                // Show banner
                playableItem.user?.let { owner ->
                    val isCurrentUser = currentUserManager.isCurrentUser(owner)
                    val followable = UserItem(owner)
                    view.showBanner(followable)
                    if (isCurrentUser) {
                        view.showOwnerActions()
                        view.showOwnerControls()
                    } else {
                        view.hideOwnerActions()
                        // The server's follow flag is stored before setFollowed so the button and
                        // the repository agree on the value.
                        storeOwnerFollowState()
                        view.setFollowed(owner.isFollow == true)
                    }
                }

                // The first flag is true only for PRIVATE_BUT_I_AM_AUTHOR, the second only for
                // BLOCKED_BUT_I_AM_AUTHOR; PUBLIC passes false for both.
                view.showPrivacyState(
                    visibility == PlayableVisibilityChecker.Visibility.PRIVATE_BUT_I_AM_AUTHOR,
                    visibility == PlayableVisibilityChecker.Visibility.BLOCKED_BUT_I_AM_AUTHOR)
                view.showMenu()
                currentUserManager.currentUser?.profile?.image?.let { view.showAvatar(it) }
            }
        }
    }

    /**
     * Stores the owner's follow flag, as the server sent it, in the repository whose followingState
     * showItem's combine follows, so that a later follow or unfollow changes that state. An owner
     * without the flag leaves it as it is. Once the owner was followed or unfollowed in this session
     * (on this page, another one or the owner's profile), a copy loaded after that (a cached one may
     * predate it) takes the repository's state instead.
     */
    fun storeOwnerFollowState() {
        val owner = playableItem.user ?: return
        if (followingListManager.isFollowChanged(owner.id)) owner.isFollow = followingListManager.followingState.value.containsKey(owner.id)
        else owner.isFollow?.let { followingListManager.updateUserFollowed(owner, it) }
    }

    /**
     * A null isFollow counts as not followed, so the call follows the user. The button is disabled
     * here and is re-enabled only by showItem's combine, on an emission where the owner is not in
     * getFollowedUsersState's set.
     */
    fun toggleFollow() {
        val user = playableItem.user ?: return
        view.setFollowEnabled(false)
        val followAction = !(user.isFollow ?: false)
        followingListManager.followUser(user.id, followAction)
            .subscribe({ }, { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * Rebuilds every comment item with the mute list's and block list's current flags for its
     * author and for its parent's author. Items whose comment has no user id are left untouched,
     * and a parent without a user id is kept as it is.
     */
    override fun hideLoading() {
        val mutableList = comments.toMutableList()
        mutableList.forEachIndexed { index, entity ->
            if (entity is CommentItems.CommentItem) {
                entity.comment.user?.id?.let {
                    val comment = entity.comment.copy(isMutedUser = muteListManager.isMuted(it), isBlocked = blockListManager.isBlocked(it))
                    val parent = entity.parentComment?.let { parentComment ->
                        parentComment.user?.id?.let { parentUserId ->
                            parentComment.copy(isMutedUser = muteListManager.isMuted(parentUserId), isBlocked = blockListManager.isBlocked(parentUserId))
                        } ?: parentComment
                    }
                    mutableList[index] = entity.copy(comment = comment, parentComment = parent)
                }
            }
        }
        setComments(mutableList)
    }

    /**
     * Login is checked first. A follow flag of false asks for confirmation and follows only if the
     * user confirms; true unfollows at once; null does nothing.
     */
    override fun showEmptyList() {
        if (!currentUserManager.isLoggedIn) {
            view.showLoginRequired("Follow")
            return
        }

        playableItem.user?.let { user ->
            user.isFollow?.let {
                if (!it) {
                    view.showFollowPrompt(user) { toggleFollow() }
                } else {
                    toggleFollow()
                }
            }
        }
    }

    companion object {
        /**
         * Changes only the comment's own isBlocked flag; parent comments keep theirs.
         */
        private fun updateBlockStateOfComments(presenter: AbstractCommentPresenter<*>, userId: String, isBlock: Boolean) {
            val mutableList = presenter.comments.toMutableList()

            mutableList.forEachIndexed { index, entity ->
                if (entity is CommentItems.CommentItem) {
                    if (entity.comment.user?.id == userId) {
                        mutableList[index] = entity.copy(comment = entity.comment.copy(isBlocked = isBlock))
                    }
                }
            }
            presenter.setComments(mutableList)
        }

        /**
         * Reads the mute state once, so every matching comment and parent gets the same value. An
         * item is replaced only when its comment's author or its parent's author is the user.
         */
        fun updateMuteStateOfComments(presenter: AbstractCommentPresenter<*>, userId: String) {
            val isMuted = presenter.muteListManager.isMuted(userId)
            val mutableList = presenter.comments.toMutableList()

            mutableList.forEachIndexed { index, entity ->
                if (entity is CommentItems.CommentItem) {
                    val foundCommentUser = entity.comment.user?.id == userId
                    val foundParentUser = entity.parentComment?.user?.id == userId
                    val comment = if (foundCommentUser) entity.comment.copy(isMutedUser = isMuted) else entity.comment
                    val parent = if (foundParentUser) entity.parentComment?.copy(isMutedUser = isMuted) else entity.parentComment

                    if (foundCommentUser || foundParentUser) {
                        mutableList[index] = entity.copy(comment = comment, parentComment = parent)
                    }
                }
            }
            presenter.setComments(mutableList)
        }
    }

    /**
     * Each call launches new collectors in scope. Both lambdas read playableItem when they run,
     * not when they are launched.
     */
    override fun showItem(item: T) {
        playableItem = item
        // listen to the current item from DB (Send/Undo Like request)
        val id = playableItem.id
        val type = playableItem.type
        val likeRepository = userLikedItemsManager.likeRepository
        LikeItemFlow(likeRepository.likeDao.observeLike(id, type), likeRepository)
            .onEach {
                // A missing like record counts as not liked, so the flag falls back to false.
                playableItem.isLike = (it?.likableItem as PlayableItem?)?.isLike ?: false
                view.setLikeState(playableItem.isLike)
            }
            .launchIn(scope)
        // listen to following users changes (Follow/Unfollow)
        storeOwnerFollowState()
        combine(
            followingListManager.followingState,
            followingListManager.getFollowedUsersState()
        ) { followingMap, followedUserIds ->
            val userId = playableItem.user?.id
            // The Triple carries whether the owner is a key in the following map, whether the
            // owner is in the followed-users set, and the owner's id. The last is null when the
            // item has no owner, and then the emission is ignored.
            Triple(userId?.let(followingMap::containsKey) ?: false, userId?.let(followedUserIds::contains) ?: false, userId)
        }.onEach { (isFollowing, isFollowed, userId) ->
            if (userId != null) {
                // While the owner is in the followed set, the button stays disabled and the item's
                // follow flag is not overwritten.
                if (isFollowed) {
                    view.setFollowEnabled(false)
                } else {
                    view.setFollowEnabled(true)
                    playableItem.user?.isFollow = isFollowing
                    view.setFollowed(isFollowing)
                }
            }
        }.launchIn(scope)
    }

    override fun getItem(): T {
        return playableItem
    }

    /**
     * On success, every comment by this user has its isBlocked flag cleared and the loading state
     * is hidden; on failure, the load error is shown.
     */
    override fun showMessage(userId: String) {
        scope.launch {
            when (val result = blockListManager.fetchBlockedUser(userId)) {
                is RepositoryResult.Success -> {
                    view.hideLoading()
                    updateBlockStateOfComments(this@AbstractCommentPresenter, userId, isBlock = false)
                }
                is RepositoryResult.Failure -> {
                    view.showLoadFailed()
                    result.error.printStackTrace()
                }
            }
        }
    }

    /**
     * Applies the same gate as deleteComment: login first, then phone verification, and only then
     * the accredited-only message.
     */
    override fun refresh() {
        if (!currentUserManager.isLoggedIn) {
            view.showLoginRequired("Comment")
        } else {
            if (currentUserManager.needsPhoneVerification()) {
                view.showPhoneVerifyRequired()
            } else {
                view.showAccreditedOnly()
            }
        }
    }

    override fun deleteComment(comment: Comment) {
        if (!currentUserManager.isLoggedIn) {
            view.showLoginRequired("Comment")
        } else {
            if (currentUserManager.needsPhoneVerification()) {
                view.showPhoneVerifyRequired()
            } else {
                view.showCommentOptions(comment)
            }
        }
    }

    /**
     * Only comments that have a user do anything. For a muted author, the user is fetched and, on
     * success, showMessage runs for that id (a second fetch) before the modal opens with the
     * returned user, if there is one.
     */
    override fun editComment(comment: Comment) {
        comment.user?.let {
            if (comment.isMutedUser) {
                scope.launch {
                    val result = blockListManager.fetchBlockedUser(it.id)
                    when (result) {
                        is RepositoryResult.Success -> {
                            showMessage(it.id)
                            result.data?.let { muteUser -> view.launchModal(muteUser) }
                        }
                        is RepositoryResult.Failure -> {
                            result.error.printStackTrace()
                        }
                    }
                }
            } else {
                view.showError(it.id)
            }
        }
    }

    /**
     * updateMuteStateOfComments asks muteListManager again, so the new flags depend on the manager
     * reporting the user as muted once muteUser succeeds.
     */
    override fun copyText(userId: String) {
        scope.launch {
            when (val result = muteListManager.muteUser(userId)) {
                is RepositoryResult.Success -> {
                    updateMuteStateOfComments(this@AbstractCommentPresenter, userId)
                    view.showMuted()
                }
                is RepositoryResult.Failure -> {
                    view.showMuteFailed()
                    result.error.printStackTrace()
                }
            }
        }
    }

    override fun onAttach() {
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus delivers this after higher-priority subscribers. It reads playableItem, so showItem
     * must have run before any event arrives.
     */
    @Subscribe(priority = -1)
    fun onCommentCountChangedEvent(event: CommentPresenter.CommentableHolder) {
        if (playableItem.id == event.commentableItem.id) {
            setLikeEnabled(true)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads only for top-level comments on this item. Both id and type must match;
     * TextUtils.equals also treats two nulls as equal.
     */
    @Subscribe
    fun onUpdateLike(event: LikeableHolder) {
        val likeable = event.likeable
        if (likeable is Comment) {
            if (TextUtils.equals(playableItem.id, likeable.commentableItem?.id)
                && TextUtils.equals(playableItem.type, likeable.commentableItem?.type)
                && !likeable.isReply) {
                loadComments()
            }
        }
    }

    abstract fun loadComments()

    /**
     * A successful report has no visible effect here; only a failure calls showReportedComment,
     * with null.
     */
    override fun reportComment(comment: Comment) {
        disposables.add(interactor.reportComment(comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }) {
                it.printStackTrace()
                view.showReportedComment(null)
            })
    }

    /**
     * Errors are only printed, so a failed delete leaves the view unchanged.
     */
    override fun replyToComment(comment: Comment) {
        interactor.deleteComment(comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Once deleted, the item's pages are told (LambdaDispatcher 5) and reload its comments.
            .subscribe({ view.showCommentDeleted(); LambdaDispatcher(this, 5)(it) }) {
                it.printStackTrace()
            }
            .addTo(this)
    }

    /**
     * The followable argument is sent as the isBlocked value, while success always marks the
     * user's comments as blocked and shows the blocked message. On failure, showEmpty is called.
     */
    override fun setFollowState(user: User, followable: Boolean) {
        scope.launch {
            when (val result = blockListManager.setBlockedState(user.id, isBlocked = followable)) {
                is RepositoryResult.Success -> {
                    view.showBlocked()
                    updateBlockStateOfComments(this@AbstractCommentPresenter, user.id, isBlock = true)
                }
                is RepositoryResult.Failure -> {
                    view.showEmpty()
                    result.error.printStackTrace()
                }
            }
        }
    }
}
