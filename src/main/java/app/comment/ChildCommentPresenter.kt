/*
 * Drives the screen that shows one comment and its replies under the item they belong to.
 * showReplyTo stores the parent comment and the item, starts a fresh fetch of the item through
 * showEmptyState, and pages replies from the repository; onItemLoaded then decides from the item's
 * visibility whether to reload the parent comment. The list always starts with a header row for
 * the item, then the parent comment, a reply count row and the replies; later pages are appended
 * to it. Event bus handlers and the audition player listener rewrite rows in place, and the live
 * audio row is matched through currentUri. Every subscription is tied to the presenter with addTo.
 */
package app.comment

import android.text.TextUtils
import app.account.CallbackFunction
import app.account.ConsumerAdapter2
import app.account.ErrorConsumerAdapter
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.callbacks.LambdaCallback
import app.comment3.CommentLoadCallback
import app.comment3.CommentRepository
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.comment4.CommentPlayableAdapter
import app.comment4.VenueActivityAdapter
import app.comments.ui.ChildCommentView
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.ListItem
import app.core.SessionManager
import app.core.applySchedulers
import app.core.handleApiErrors
import app.core.isFeedPublic
import app.core.isPlayablePublic
import app.core.withRetry
import app.feed.resource.FeedLikeHandler
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.pager.Paginator
import app.player.ConsumerAdapter
import app.player.Function1Consumer
import app.player.Function1Consumer2
import app.player.LambdaConsumer
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.player.PlayerController
import app.player.ResponseHandler
import app.player.ResponseMapper2
import app.player.TaskConsumer
import app.presenter.CallbackDispatcher
import app.presenter.SwitchingConsumer
import app.presenter2.ApiResultMapper
import app.presenter2.ApiResultMapper2
import app.presenter2.ErrorConsumer
import app.player.ConsumerAdapter as IndexedConsumer
import app.presenter2.PresenterCallback
import app.presenter2.ResultDispatcher
import app.presenter2.ResultHandler
import app.rx.TaggedConsumer
import app.ui.DispatchConsumer
import app.update.MappingFunction
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import feed.adapter.FeedItemFactory
import feed.adapter.LiveAudioFeedAdapter as LiveAudioFeedDelegateAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Passes the repository, session, mute and block managers to the base CommentPresenter, and keeps
 * the API client, the main player, the feed id buffer, the like visitor and a separate audition
 * player for its own work; it also receives audition playback callbacks as a PlaybackListener.
 */
class ChildCommentPresenter @Inject constructor(
    override val view: ChildCommentView,
    interactor: CommentRepository,
    val apiManager: ApiClient,
    private val playbackManager: PlayerController,
    currentUserManager: SessionManager,
    private val feedViewsRecorder: FeedIdBuffer,
    userLikedItemsManager: LikeSyncManager,
    private val likeFeedVisitor: FeedLikeHandler,
    private val auditionPlayer: PlaybackControl,
    muteListManager: MuteListManager,
    blockListManager: BlockedUserRepository
) : CommentPresenter<ChildCommentView>(
    view,
    interactor,
    currentUserManager,
    muteListManager,
    blockListManager
), FeedView, PlaybackListener {

    /**
     * Set by showReplyTo and replaced when a like event brings a newer copy. Reading it before
     * showReplyTo has run throws, so the load callbacks, the event handlers and buildCommentList
     * all depend on that call coming first.
     */
    lateinit var parentComment: Comment
    /**
     * Uri of the last clip loaded by showUserProfile; onEnded and clearComments use it to find the
     * live audio row to reset.
     */
    private var currentUri: String = ""

    /**
     * Both fields are assigned before anything else because showEmptyState, the load callbacks and
     * buildCommentList read them.
     */
    override fun showReplyTo(commentableItem: CommentableItem, parentComment: Comment) {
        this.parentComment = parentComment
        this.commentableItem = commentableItem

        // Starts a fetch of a fresh copy of the item, chosen by its type; the venue activity
        // result is handed to onItemLoaded.
        showEmptyState()

        if (commentableItem is Feed) {
            // Only feeds have their id passed to the feed id buffer and their privacy checked.
            feedViewsRecorder.submitFeedIds(listOf(commentableItem.id))
            checkFeedPrivacy(commentableItem)
        }

        // Replies are paged by the repository; each callback below updates the list together with
        // the loading and retry controls.
        interactor.loadComments(commentableItem, parentComment, object : CommentLoadCallback<Comment> {
            override fun onEmpty() {
                view.setContentVisible(true)
                // With no replies the list still gets the item header, the parent comment and the
                // count row.
                buildCommentList(emptyList())
                applyLoadState(LoadState.COMPLETE)
            }

            override fun onPageLoaded(paginator: Paginator<Comment>, items: List<Comment>) {
                val commentItems = mutableListOf<ListItem>()
                for (comment in items) {
                    // Replies without a user are dropped. Each kept row records whether anyone is
                    // logged in, whether that user owns the item and whether they wrote the reply.
                    if (comment.user != null) {
                        commentItems.add(
                            CommentItems.CommentItem(
                                comment.id,
                                comment,
                                currentUserManager.isLoggedIn,
                                currentUserManager.isCurrentUser(commentableItem.user),
                                currentUserManager.isCurrentUser(comment.user)
                            )
                        )
                    }
                }
                // The first page rebuilds the whole list with its header rows; later pages are
                // appended to the rows already shown. For example, five rows on screen plus a page
                // of two replies with users submits seven rows.
                if (paginator.firstLoad) {
                    view.setContentVisible(true)
                    view.onLoadMore()
                    applyLoadState(LoadState.COMPLETE)
                    buildCommentList(commentItems)
                } else {
                    val allItems = this@ChildCommentPresenter.items.toMutableList()
                    allItems.addAll(commentItems)
                    submitItems(allItems)
                }
                view.showEmptyState()
            }

            // On failure the retry control is shown and the content hidden; no list is built.
            override fun onError() {
                applyLoadState(LoadState.RETRY)
                view.setContentVisible(false)
            }
        })
    }

    /**
     * Turns a Feed into its list row for buildCommentList; when it returns null no header row is
     * added.
     */
    override val itemMapper: FeedItemFactory = FeedItemFactory()

    /**
     * Only detaches this presenter from the audition player; it does not stop playback.
     */
    override fun hideComposer() {
        auditionPlayer.removeListener(this)
    }

    /**
     * Negative positions are ignored so they never reach the live audio row.
     */
    override fun onProgress(position: Float, duration: Float, buffered: Float, uri: String) {
        if (position >= 0f) {
            updateProgress(uri, position, duration)
        }
    }

    override fun onReady() {
    }

    /**
     * When a clip finishes, the player is stopped and the row for currentUri is marked stopped
     * with its progress reset.
     */
    override fun onEnded() {
        auditionPlayer.stop()
        updatePlayingState(currentUri, false)
        updateProgress(currentUri, 0f, -1f)
    }

    override fun onPaused(uri: String) {
    }

    /**
     * Resets the live audio row, stops audition playback, then detaches the listener through
     * hideComposer.
     */
    override fun clearComments() {
        updatePlayingState(currentUri, false)
        updateProgress(currentUri, 0f, -1f)
        auditionPlayer.stop()
        hideComposer()
    }

    /**
     * The flag goes to the repository's setEnabled, then paging restarts from the beginning with
     * reset followed by loadMore.
     */
    override fun setRefreshing(refreshing: Boolean) {
        interactor.setEnabled(refreshing)
        interactor.reset()
        interactor.loadMore()
    }

    /**
     * Fetches the current item again by its concrete type; every branch sends errors to the same
     * TaggedConsumer. Items of any other type start no request.
     */
    override fun showEmptyState() {
        when (val item = commentableItem) {
            is Song -> {
                interactor.getSong(item.id)
                    .subscribe(
                        LambdaConsumer(SwitchingConsumer(this, 3), 8),
                        TaggedConsumer(this, 24)
                    ).addTo(this)
            }
            is Album -> {
                interactor.getAlbum(item.id)
                    .subscribe(
                        ConsumerAdapter(6, CallbackDispatcher(this, 3)),
                        TaggedConsumer(this, 24)
                    ).addTo(this)
            }
            is Playlist -> {
                interactor.getPlaylist(item.id)
                    .subscribe(
                        TaggedConsumer(ResultDispatcher(this, 4), 4),
                        TaggedConsumer(this, 24)
                    ).addTo(this)
            }
            is VenueActivity -> {
                // The loaded venue activity is cast back and passed to onItemLoaded.
                interactor.getVenueActivity(item.id)
                    .subscribe(
                        DispatchConsumer({ venueActivity: Any -> onItemLoaded(venueActivity as VenueActivity) }, 3),
                        TaggedConsumer(this, 24)
                    ).addTo(this)
            }
            is Feed -> {
                interactor.getFeed(item.id)
                    .subscribe(
                        IndexedConsumer(7, LambdaCallback(this, 6)),
                        TaggedConsumer(this, 24)
                    ).addTo(this)
            }
        }
    }

    /**
     * Voting needs a logged-in user; otherwise the view is asked to log in with the "Comment"
     * label. The vote's result and errors are handled with this feed and this presenter.
     */
    override fun votePoll(feed: PollFeed, pollId: String, choiceId: String) {
        if (currentUserManager.isLoggedIn) {
            apiManager.voteOnPoll(pollId, choiceId)
                .applySchedulers()
                .handleApiErrors()
                .subscribe(
                    ErrorConsumer(
                        PollFeedCallback(feed, this, 0),
                        7
                    ),
                    ErrorConsumerAdapter(
                        10,
                        FeedUpdateCallback(this, feed, 0)
                    )
                ).addTo(this)
        } else {
            view.loginWith("Comment")
        }
    }

    /**
     * Sends a delete request for the feed, with API error handling and retry before the result is
     * handled.
     */
    override fun showFeedMenu(feed: Feed) {
        apiManager.deleteFeed(feed.id)
            .applySchedulers()
            .handleApiErrors()
            .withRetry()
            .subscribe(
                ConsumerAdapter(7, ResultCallback(this, feed, 0)),
                ConsumerAdapter2(6, ResponseMapper2(3))
            ).addTo(this)
    }

    /**
     * Logged-in users have the feed passed to the like visitor through accept; others are sent to
     * log in with the "Like" label.
     */
    override fun pinFeed(feed: Feed) {
        if (currentUserManager.isLoggedIn) {
            feed.accept(likeFeedVisitor)
        } else {
            view.loginWith("Like")
        }
    }

    /**
     * Sends the top flag for the feed to the API, with error handling and retry.
     */
    override fun setFeedOnTop(feed: Feed, top: Boolean) {
        apiManager.setTopFeed(feed.id, top)
            .applySchedulers()
            .handleApiErrors()
            .withRetry()
            .subscribe(
                Function1Consumer2(
                    10,
                    ResponseHandler(5)
                ),
                LambdaConsumer(ApiResultMapper2(3), 9)
            ).addTo(this)
    }

    /**
     * Toggles audition playback for a uri. The uri the player already has is paused or resumed;
     * any other uri becomes currentUri and is loaded and played. The listener is registered again
     * each time playback starts.
     */
    override fun showUserProfile(uri: String) {
        if (uri == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                auditionPlayer.pause()
                updatePlayingState(currentUri, false)
            } else {
                auditionPlayer.play()
                auditionPlayer.setListener(this)
                updatePlayingState(currentUri, true)
            }
        } else {
            currentUri = uri
            auditionPlayer.pause()
            auditionPlayer.load(uri, null)
            auditionPlayer.play()
            auditionPlayer.setListener(this)
            updatePlayingState(currentUri, true)
        }
    }

    /**
     * Deletes the comment on the io scheduler and handles the outcome on the main thread.
     */
    override fun removeComment(comment: Comment) {
        interactor.deleteComment(comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ErrorConsumerAdapter(
                    9,
                    CallbackFunction(this, 5)
                ),
                Function1Consumer2(
                    9,
                    ResponseHandler(4)
                )
            ).addTo(this)
    }

    /**
     * Songs are queued to play next, while playlists and albums start from index 0; other playable
     * types are ignored.
     */
    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> playbackManager.playSongNext(playableItem)
            is Playlist -> playbackManager.playPlaylist(playableItem, 0, true)
            is Album -> playbackManager.playAlbum(playableItem, 0)
        }
    }

    /**
     * Opens the composer to reply to the parent comment, but only for a logged-in user who needs
     * no phone verification; otherwise the login dialog or the login flow is shown.
     */
    override fun refreshComments() {
        if (currentUserManager.isLoggedIn) {
            if (currentUserManager.needsPhoneVerification()) {
                view.showLoginDialog()
            } else {
                view.openSendComment(commentableItem, parentComment)
            }
        } else {
            view.loginWith("Comment")
        }
    }

    /**
     * Same checks as refreshComments, but the reply targets the given comment instead of the
     * parent.
     */
    override fun onCommentLiked(comment: Comment) {
        if (currentUserManager.isLoggedIn) {
            if (currentUserManager.needsPhoneVerification()) {
                view.showLoginDialog()
            } else {
                view.openSendComment(commentableItem, comment)
            }
        } else {
            view.loginWith("Comment")
        }
    }

    /**
     * Reacts only to changes on this same item, matched by both type and id, by reloading the
     * parent comment.
     */
    @Subscribe
    fun onCommentChangedEvent(event: CommentPresenter.CommentableHolder) {
        if (event.commentableItem.type == commentableItem.type && event.commentableItem.id == commentableItem.id) {
            refreshParentComment()
        }
    }

    /**
     * Feed update events are forwarded to replaceFeed without any filtering here.
     */
    @Subscribe
    fun onUpdateFeedState(event: FeedHolder) {
        replaceFeed(event.feed)
    }

    /**
     * A like change updates the screen in three cases: this item as a feed matched by id and type;
     * the parent comment, which also replaces the stored field; or a reply whose mentioned
     * username equals the parent author's username.
     */
    @Subscribe
    fun onUpdateLikeStatus(event: LikeableHolder) {
        val likeable = event.likeable
        when (likeable) {
            is Feed -> {
                if (TextUtils.equals(likeable.id, commentableItem.id) &&
                    TextUtils.equals(likeable.type, commentableItem.type)) {
                    replaceFeed(likeable)
                }
            }
            is Comment -> {
                if (likeable.id == parentComment.id) {
                    parentComment = likeable
                    replaceComment(likeable)
                } else if (likeable.isReply) {
                    val replyUser = likeable.replyToComment?.mentionUsername
                    if (TextUtils.equals(replyUser, parentComment.user?.username)) {
                        replaceComment(likeable)
                    }
                }
            }
        }
    }

    /**
     * Reloads the parent comment from the detail endpoint, turning the body into a Response of
     * Comment before the scheduler, error and retry steps.
     */
    private fun refreshParentComment() {
        apiManager.endpoint.getDetailComment(parentComment.id)
            .map { MappingFunction(4, ApiResultMapper(11)).apply(it) as retrofit2.Response<Comment> }
            .applySchedulers()
            .handleApiErrors()
            .withRetry()
            .subscribe(
                TaskConsumer(ResultHandler(this, 5), 8),
                Function1Consumer(
                    5,
                    PresenterCallback(this, 6)
                )
            ).addTo(this)
    }

    /**
     * Only a live audio item is handled, and only when the first row is its adapter feed and that
     * feed's file equals the uri. The row is rebuilt through nested copies carrying the new
     * playing flag and passed to replaceFeed.
     */
    private fun updatePlayingState(uri: String, isPlaying: Boolean) {
        when (val item = commentableItem) {
            is LiveAudioFeed -> {
                val adapterFeed = items.firstOrNull() as? LiveAudioFeedDelegateAdapter.AdapterFeed ?: return
                if (uri == adapterFeed.content.content?.actionObject?.file) {
                    val newFeed = adapterFeed.content.copy(content = adapterFeed.content.content.copy(actionObject = adapterFeed.content.content.actionObject?.copy(isPlaying = isPlaying)))
                    replaceFeed(newFeed)
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the same matching as updatePlayingState, but the copy sets progress, seconds left and
     * the playing flag together.
     */
    private fun updateProgress(uri: String, position: Float, duration: Float) {
        when (val item = commentableItem) {
            is LiveAudioFeed -> {
                val adapterFeed = items.firstOrNull() as? LiveAudioFeedDelegateAdapter.AdapterFeed ?: return
                if (uri == adapterFeed.content.content?.actionObject?.file) {
                    // isPlaying is derived from position, so a reset to 0 also marks the row as
                    // stopped. For example, position 12.5 and duration 180 give progress 12.5, secondsLeft 167.5
                    // and isPlaying true, while onEnded's 0 and -1 give isPlaying false and the full length.
                    val newFeed = adapterFeed.content.copy(content = adapterFeed.content.content.copy(actionObject = adapterFeed.content.content.actionObject?.copy(progress = position, secondsLeft = duration - position, isPlaying = position > 0f)))
                    replaceFeed(newFeed)
                }
            }
            else -> {}
        }
    }

    /**
     * Mapped onto the loading and retry controls by applyLoadState.
     */
    enum class LoadState {
        RETRY,
        LOADING,
        COMPLETE
    }

    /**
     * LOADING shows the spinner, COMPLETE hides both controls, and RETRY hides the spinner and
     * shows retry. Each state sets both controls, so nothing from an earlier state remains.
     */
    private fun applyLoadState(state: LoadState) {
        with(view) {
            when (state) {
                LoadState.LOADING -> {
                    setLoading(true)
                    setRetryVisible(false)
                }
                LoadState.COMPLETE -> {
                    setLoading(false)
                    setRetryVisible(false)
                }
                LoadState.RETRY -> {
                    setLoading(false)
                    setRetryVisible(true)
                }
            }
        }
    }

    /**
     * Builds the full list in a fixed order: a header row for the item when its type has one, the
     * parent comment, a row with the parent's reply count, then the given replies. A playable item
     * with two replies gives five rows.
     */
    private fun buildCommentList(comments: List<ListItem>) {
        val items = mutableListOf<ListItem>()

        when (val item = commentableItem) {
            is Feed -> {
                // A feed whose row the mapper cannot build gets no header row.
                itemMapper.createFeedItem(item)?.let { items.add(it) }
            }
            is PlayableItem -> {
                items.add(CommentPlayableAdapter.AdapterItem(item.id, item))
            }
            is VenueActivity -> {
                items.add(VenueActivityAdapter.AdapterItem(item.id, item))
            }
        }

        items.add(
            CommentItems.CommentItem(
                parentComment.id,
                parentComment,
                currentUserManager.isLoggedIn,
                currentUserManager.isCurrentUser(commentableItem.user),
                currentUserManager.isCurrentUser(parentComment.user)
            )
        )

        items.add(CommentCountAdapter.AdapterItem(content = parentComment.commentCount))
        items.addAll(comments)

        submitItems(items)
    }

    /**
     * Stores the fresh item, then reloads the parent comment only when the item is viewable:
     * playables by their visibility for the current user, every venue activity, and feeds marked
     * public. Otherwise only the toolbar is set up.
     */
    fun onItemLoaded(item: CommentableItem) {
        commentableItem = item

        val isPublic = item is PlayableItem && item.isPlayablePublic(currentUserManager.isCurrentUser(item.user))
        val isVenueActiveyPublic = item is VenueActivity
        val feedIsPublic = item is Feed && item.isFeedPublic()

        if (isPublic || isVenueActiveyPublic || feedIsPublic) {
            if (feedIsPublic) {
                // A public feed also has its row replaced before the parent comment reload.
                replaceFeed(item as Feed)
            }
            refreshParentComment()
        } else {
            view.setupToolbar()
        }
    }
}
