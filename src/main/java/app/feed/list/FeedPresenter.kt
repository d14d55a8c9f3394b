/*
 * Drives a comment page for one commentable item, mostly a Feed: it builds a header list (the
 * item's row plus a comment-count row), then appends the pages of comments that CommentRepository
 * delivers through a callback. Each entry point uses the same privacy rule, which turns
 * visibilityOf(feed) and the viewer's relation to the author into a FeedDisplay.FeedPrivacy value;
 * this value decides whether comments load at all. View callbacks run like, play, delete, poll
 * vote, pin and live-audio playback actions, and EventBus subscribers refresh the page when
 * another screen changes the same item. State shared by all of these is commentableItem, the
 * inherited items list, and currentUri for the audio player, so openComments or showItemActions
 * must set commentableItem before the other methods read it.
 */
package app.feed.list

import android.text.TextUtils
import app.adapter.ReloadAdapter
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.comment.CommentPresenter
import app.comment.CommentPresenter.CommentableHolder
import app.comment3.CommentLoadCallback
import app.comment3.CommentRepository
import app.comment4.CommentCountAdapter
import app.comment4.CommentCountConfig
import app.comment4.CommentItems
import app.comment4.FansNameAdapter
import app.comments.ui.CommentView
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.VisibilityState
import app.core.VisibilityStatus
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.core.isFeedPublic
import app.core.isPlayablePublic
import app.core.visibilityOf
import app.display.FeedDisplay
import app.event.FeedDeletedEvent
import feed.adapter.FeedItemFactory
import feed.adapter.LiveAudioFeedAdapter as LiveAudioFeedDelegateAdapter
import app.feed.resource.FeedLikeHandler
import app.feed.top.TopFeedContract
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.core.Entity2
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.player.PlayerController
import app.presenter2.ResultHandler2
import app.support.AppHelper
import app.util.time.TimeUtils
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter for the top-feed comment page; it also serves as the PlaybackListener that
 * auditionPlayer reports progress and end events to once setListener registers it.
 */
class FeedPresenter @Inject constructor(
        private val topFeedView: TopFeedContract,
        interactor: CommentRepository,
        currentUserManager: SessionManager,
        private val apiManager: ApiClient,
        private val playbackManager: PlayerController,
        userLikedItemsManager: LikeSyncManager,
        val feedViewsRecorder: FeedIdBuffer,
        private val likeFeedVisitor: FeedLikeHandler,
        private val auditionPlayer: PlaybackControl,
        muteListManager: MuteListManager,
        blockListManager: BlockedUserRepository
) : CommentPresenter<TopFeedContract>(topFeedView, interactor, currentUserManager, muteListManager, blockListManager), FeedItemCallbacks, PlaybackListener {

    /**
     * Turns a Feed into its header row; the base class reads it through itemMapper, so both use
     * the same instance.
     */
    private val headerMapper = FeedItemFactory()
    /**
     * Uri last loaded into auditionPlayer; playback-state updates are matched against it, and it
     * stays as it is until a different uri is requested.
     */
    private var currentUri = ""

    companion object {

        /**
         * Entry point that sets the item and decides whether the page may show it. A VenueActivity
         * always passes, a PlayableItem passes when isPlayablePublic allows it (given whether the
         * viewer owns it), and a Feed passes when isFeedPublic is true. A passing item refreshes
         * its count and forces a reload; any other item only gets the toolbar set up.
         */
        fun showItemActions(presenter: FeedPresenter, item: CommentableItem) {
            presenter.commentableItem = item
            val isVenueActivity = item is VenueActivity
            val isPlayableVisible = if (item is PlayableItem) {
                val user = item.user
                isPlayablePublic(item, presenter.currentUserManager.isCurrentUser(user))

            } else
                false
            val isFeedVisible = item is Feed && isFeedPublic(item)
            if (isVenueActivity || isPlayableVisible || isFeedVisible) {
                if (isFeedVisible) {
                    // Only a public Feed swaps the displayed feed row; the other passing types
                    // keep their rows.
                    presenter.replaceFeed(item as Feed)
                }
                presenter.updateCommentCount(item)
                presenter.setRefreshing(true)
            } else {
                presenter.topFeedView.setupToolbar()
            }
        }

    }

    /**
     * The base CommentPresenter shows comments through this view, which is the same object as
     * topFeedView.
     */
    override val view: CommentView
        get() = topFeedView

    override val itemMapper: FeedItemFactory
        get() = headerMapper


    // Feed header & comment count -------------------------------------------------------------

    fun buildFeedItems(item: CommentableItem) {
        // Rebuilds only the header: the feed row from headerMapper, then a comment-count row. It
        // submits the list, which drops any comment rows already on screen. A non-Feed item
        // returns before anything is submitted.
        val finalList: MutableList<Entity2> = mutableListOf()
        val feed = item as? Feed ?: return
        val nickname = feed.user?.profile?.nickname
        val isOnTop = feed.onTop == true
        val isBlocked = feed.isBlocked == true
        val isLiked = feed.isLike == true
        val isEdited = feed.isEdited == true
        val likeCount = feed.likeCount ?: 0
        val commentCount = feed.commentCount
        val formattedLikeCount = AppHelper.formatCount(likeCount)
        val formattedCommentCount = AppHelper.formatCount(commentCount)

        val author = feed.user
        val isAuthor = currentUserManager.isCurrentUser(author)
        val privacy = visibilityOf(feed)

        // Privacy rule, repeated in openComments and setRefreshing: PUBLIC stays public. PRIVATE
        // becomes TOP_FANS_ONLY for the author or when the author's member flag is true, and
        // TOP_FANS_ONLY_BUT_I_AM_NOT_FANS otherwise. Any other state, including a non-visible one,
        // becomes UNDEFINE.
        val privacySetting = when (privacy) {
            VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> FeedDisplay.FeedPrivacy.PUBLIC
            VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> {
                if (!isAuthor && !(feed.user?.isLorderioMember == true)) {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS
                } else {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY
                }
            }
            else -> FeedDisplay.FeedPrivacy.UNDEFINE
        }

        // Example: a PRIVATE feed viewed by someone other than the author, whose author's member
        // flag is false, gets CommentCountConfig(true, false). An UNDEFINE feed gets (false,
        // false).
        val commentCountConfig = when (privacySetting) {
            FeedDisplay.FeedPrivacy.PUBLIC -> CommentCountConfig(true, true)
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY -> CommentCountConfig(true, true)
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS -> CommentCountConfig(true, false)
            FeedDisplay.FeedPrivacy.UNDEFINE -> CommentCountConfig(false, false)
        }

        // The factory may return null for a feed it cannot map; the list then starts with the
        // count row instead of the feed row.
        headerMapper.createFeedItem(feed)?.let {
            finalList.add(it)

        }


        // The count row takes item.commentCount unformatted; the adapter gets the config chosen
        // above.
        finalList.add(CommentCountAdapter.AdapterItem(content = item.commentCount, config = commentCountConfig))
        submitItems(finalList)
    }

    /**
     * Flips isPlaying on the live-audio row, but only when the current item is a LiveAudioFeed and
     * the uri equals that row's file. It relies on items[0] being the LiveAudioFeed adapter row
     * that buildFeedItems puts first.
     */
    private fun updateLiveAudioPlaying(uri: String, isPlaying: Boolean) {
        if (commentableItem !is LiveAudioFeed) return
        val oldItem = (items[0] as LiveAudioFeedDelegateAdapter.AdapterFeed).content
        if (uri == oldItem.content?.actionObject?.file) {
            val oldActionObject = oldItem.content?.actionObject
            // The row's data classes are copied rather than mutated, so replaceFeed receives a new
            // object with only the action object changed.
            val newContent = oldItem.content?.copy(
                    actionObject = oldActionObject?.copy(
                            isPlaying = isPlaying
                    )
            )
            val newItem = oldItem.copy(content = newContent)
            replaceFeed(newItem)
        }
    }

    /**
     * Writes progress and the remaining time into the live-audio row; isPlaying is derived as
     * progress > 0. For example, progress 0 with duration -1 marks the row stopped, with
     * secondsLeft -1.
     */
    private fun updateLiveAudioProgress(uri: String, progress: Float, duration: Float) {
        if (commentableItem !is LiveAudioFeed) return
        val oldItem = (items[0] as LiveAudioFeedDelegateAdapter.AdapterFeed).content
        if (uri == oldItem.content?.actionObject?.file) {
            val oldActionObject = oldItem.content?.actionObject
            val newContent = oldItem.content?.copy(
                    actionObject = oldActionObject?.copy(
                            progress = progress,
                            secondsLeft = duration,
                            isPlaying = (progress > 0)
                    )
            )
            val newItem = oldItem.copy(content = newContent)
            replaceFeed(newItem)
        }
    }


    /**
     * Opens the page for an item that must be a Feed; any other type throws ClassCastException at
     * the cast to Feed below. The order is: record the view, refetch the item, build the header,
     * check privacy, then start the comment load.
     */
    override fun openComments(commentableItem: CommentableItem) {
        this.commentableItem = commentableItem
        // Reports the single feed id to feedViewsRecorder as viewed.
        feedViewsRecorder.submitFeedIds(listOf(commentableItem.id))
        // Starts an async refetch of the current item; its result replaces the feed row and count
        // later, independently of the steps below.
        showEmptyState()
        buildFeedItems(commentableItem)
        checkFeedPrivacy(commentableItem as Feed)
        val feed = this.commentableItem as Feed
        val nickname = feed.user?.profile?.nickname
        val isOnTop = feed.onTop == true
        val isBlocked = feed.isBlocked == true
        val isLiked = feed.isLike == true
        val isEdited = feed.isEdited == true
        val likeCount = feed.likeCount ?: 0
        val commentCount = feed.commentCount
        val formattedLikeCount = AppHelper.formatCount(likeCount)
        val formattedCommentCount = AppHelper.formatCount(commentCount)


        val isAuthor = currentUserManager.isCurrentUser(commentableItem.user)
        val privacy = visibilityOf(feed)

        val privacySetting = when (privacy) {
            VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> FeedDisplay.FeedPrivacy.PUBLIC
            VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> {
                if (!isAuthor && !(feed.user?.isLorderioMember == true)) {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS
                } else {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY
                }
            }
            else -> FeedDisplay.FeedPrivacy.UNDEFINE
        }

        // Public and top-fans feeds ask the view to reload; the two non-member cases show the
        // empty state instead. This runs before comments are requested, and the comment load still
        // starts in every case.
        when (privacySetting) {
            FeedDisplay.FeedPrivacy.PUBLIC -> topFeedView.reloadFeeds()
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY -> topFeedView.reloadFeeds()
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS -> topFeedView.showEmpty()
            FeedDisplay.FeedPrivacy.UNDEFINE -> topFeedView.showEmpty()
        }

        // Receives paged results from interactor.loadComments. Each page is appended to whatever
        // items currently holds, so the header has to be in place before the rows arrive.
        val callback: CommentLoadCallback<Comment> = object : CommentLoadCallback<Comment> {
            override fun onPageLoaded(paginator: Paginator<Comment>, items: List<Comment>) {

                //初次載入，先顯示內容與狀態列
                if (paginator.firstLoad) {
                    // On the first page the header is rebuilt so the comments follow a fresh feed
                    // row and count row rather than stale ones.
                    topFeedView.setContentVisible(true)
                    buildFeedItems(this@FeedPresenter.commentableItem)
                }

                // 第一頁 & 分頁的共同邏輯：狀態列 + 評論
                val finalList = this@FeedPresenter.items.toMutableList()
                // Stays null for an empty page; orEmpty below then appends nothing and the header
                // list is submitted unchanged.
                var commentItems: MutableList<Entity2>? = null
                if (items.isNotEmpty()) {
                    val comments: List<Comment> = items
                    commentItems = mutableListOf()
                    for (comment in comments) {
                        // Each comment is also fetched individually; the result and any error are
                        // ignored, and the subscription is tied to the presenter's lifetime
                        // through addTo.
                        interactor.getComment(comment)
                                .subscribe({ }, { })
                                .addTo(this@FeedPresenter)
                        // Row flags, in order: whether anyone is logged in, whether the viewer
                        // owns the commented item, and whether the viewer wrote this comment.
                        commentItems.add(
                                CommentItems.CommentItem(
                                        comment.id,
                                        comment,
                                        currentUserManager.isLoggedIn(),
                                        currentUserManager.isCurrentUser(this@FeedPresenter.commentableItem.user),
                                        currentUserManager.isCurrentUser(comment.user),
                                        null
                                )
                        )
                    }
                }
                finalList += commentItems.orEmpty()
                submitItems(finalList)
            }

            // With no comments at all, the page shows the header alone.
            override fun onEmpty() {
                buildFeedItems(this@FeedPresenter.commentableItem)
            }

            // On a load failure, a reload row stamped with the current time is appended and handed
            // straight to view.showComments instead of submitItems.
            override fun onError() {
                val finalList = items.toMutableList()
                finalList.add(ReloadAdapter.ReloadItem(TimeUtils.now()))
                view.showComments(finalList)
            }
        }

        // A null second argument starts the load from the beginning; pages arrive through the
        // callback above.
        interactor.loadComments(commentableItem, null, callback)
    }

    override fun onReady() {}

    // CALLBACK: from views ----------------------------------------------------------------------

    override fun showFeedDetail(feed: Feed) {
        // A logged-out viewer is sent to log in with the "Like" reason; otherwise the feed is
        // passed to likeFeedVisitor, which acts on it according to its own visitor logic.
        if (!currentUserManager.isLoggedIn()) {
            topFeedView.loginWith("Like")
            return
        }
        feed.accept(likeFeedVisitor)
    }

    /**
     * A Song is queued as the next track; a Playlist and an Album start at index 0. Other playable
     * types are ignored.
     */
    override fun playFeedItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> playbackManager.playSongNext(playableItem)
            is Playlist -> playbackManager.playPlaylist(playableItem, 0, true)
            is Album -> playbackManager.playAlbum(playableItem, 0)
        }
    }

    /**
     * Deletes the feed on the server; the result is observed through the app's scheduler and retry
     * wrappers, and errors are ignored.
     */
    override fun shareFeedItem(feed: Feed) {
        val feedId = feed.id
        // Once the feed is deleted its page has nothing left to show: the view closes it, and the
        // lists that show the feed drop it.
        val disposable = apiManager.deleteFeed(feedId)
                .applySchedulers()
                .composeWithDrmRetry()
                .composeSingle()
                .subscribe({
                    topFeedView.closePage()
                    EventBus.getDefault().post(FeedDeletedEvent(feed))
                }, { })

        disposable.addTo(this)
    }

    /**
     * Voting requires login; a logged-out viewer is sent to log in with the "Comment" reason and
     * no request is sent. Vote errors are ignored.
     */
    override fun votePollItem(feed: PollFeed, pollId: String, choiceId: String) {
        if (!currentUserManager.isLoggedIn()) {
            topFeedView.loginWith("Comment")
            return
        }

        // A counted vote reloads the feed, so the page shows the new counts.
        apiManager.voteOnPoll(pollId, choiceId)
                .applySchedulers()
                .composeWithDrmRetry()
                .subscribe({ showEmptyState() }, { })
                .addTo(this)
    }

    /**
     * Sends the feed id and the flag to setTopFeed; only a successful response is broadcast,
     * wrapped in a FeedHolder, and errors are ignored.
     */
    override fun setItemLiked(feed: Feed, favorites: Boolean) {
        // The pinned or unpinned feed that the server answers goes to every screen that shows it,
        // this page included, which reloads it.
        apiManager.setTopFeed(feed.id, favorites)
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({ EventBus.getDefault().post(FeedHolder(it)) }, { })
            .addTo(this)
    }

    /**
     * Toggles audio for uri. When uri is already loaded, a playing track pauses and a paused one
     * resumes. A new uri becomes currentUri, and the player pauses, loads it and plays it. Every
     * play path registers this presenter as the listener again so that progress events keep
     * arriving.
     */
    override fun showItemError(uri: String) {
        with(auditionPlayer) {
            if (uri == getUri()) {
                if (isPlaying()) {
                    pause()
                    // Update play state
                    updateLiveAudioPlaying(currentUri, false)
                } else {
                    play()
                    setListener(this@FeedPresenter)
                    // Update play state
                    updateLiveAudioPlaying(currentUri, true)
                }
            } else {
                currentUri = uri
                pause()
                load(uri, null)
                play()
                setListener(this@FeedPresenter)
                // Update play state
                updateLiveAudioPlaying(currentUri, true)
            }
        }

    }

    /**
     * Detaches this presenter from the player, so later onProgress and onEnded calls no longer
     * reach it.
     */
    override fun showCommentSheet() {
        auditionPlayer.removeListener(this)
    }

    /**
     * Resets the live-audio row to stopped with progress 0 and secondsLeft -1 before stopping the
     * player and detaching the listener. The reset uses currentUri, so it only affects the row
     * whose file is the last loaded uri.
     */
    override fun clearComments() {
        updateLiveAudioPlaying(currentUri, false)
        updateLiveAudioProgress(currentUri, 0f, -1f)
        auditionPlayer.stop()
        showCommentSheet()
    }

    /**
     * The delete runs on the io scheduler and its result is observed on the main thread; a
     * successful delete is told to the item's pages (ResultHandler2 11), this one included, which
     * reloads its comments and count. An error is ignored.
     */
    override fun removeComment(comment: Comment) {
        interactor.deleteComment(comment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultHandler2(this, 11), { })
                .addTo(this)
    }



    // OVERRIDE: player listener -----------------------------------------------------------------

    override fun onProgress(progress: Float, duration: Float, bufferProgress: Float, uri: String) {
        // Negative progress values are dropped; any other value, 0 included, updates the row whose
        // file equals the reported uri.
        if (progress >= 0) {
            updateLiveAudioProgress(uri, progress, duration)
        }
    }

    /**
     * At the end of playback the player is stopped and the row is reset, exactly as in
     * clearComments, but the listener stays registered.
     */
    override fun onEnded() {
        auditionPlayer.stop()
        updateLiveAudioPlaying(currentUri, false)
        updateLiveAudioProgress(currentUri, 0f, -1f)
    }

    override fun onPaused(uri: String) {
        // Nothing to do
    }

    // LOADING
    override fun setRefreshing(force: Boolean) {
        // Reset the comment loader
        interactor.setEnabled(force)
        // Resets the paging state so that loadMore below starts again from the first page; force
        // is passed straight to setEnabled.
        interactor.reset()

        // Items that are not a Feed skip the privacy check and load comments right away.
        val feed = commentableItem as? Feed ?: run {
            interactor.loadMore()
            return
        }
        val author = feed.user
        val isAuthor = currentUserManager.isCurrentUser(author)
        val nickname = feed.user?.profile?.nickname
        val isOnTop = feed.onTop == true
        val isBlocked = feed.isBlocked == true
        val isLiked = feed.isLike == true
        val isEdited = feed.isEdited == true
        val likeCount = feed.likeCount ?: 0
        val commentCount = feed.commentCount
        val formattedLikeCount = AppHelper.formatCount(likeCount)
        val formattedCommentCount = AppHelper.formatCount(commentCount)
        val privacy = visibilityOf(feed)

        val privacySetting = when (privacy) {
            VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> FeedDisplay.FeedPrivacy.PUBLIC
            VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> {
                if (!isAuthor && !(feed.user?.isLorderioMember == true)) {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS
                } else {
                    FeedDisplay.FeedPrivacy.TOP_FANS_ONLY
                }
            }
            else -> FeedDisplay.FeedPrivacy.UNDEFINE
        }

        // Only PUBLIC and TOP_FANS_ONLY load comments. The other two cases show the header
        // followed by a row with the author's fans name, and no comment request is made.
        when (privacySetting) {
            FeedDisplay.FeedPrivacy.PUBLIC -> interactor.loadMore()
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY -> interactor.loadMore()
            FeedDisplay.FeedPrivacy.TOP_FANS_ONLY_BUT_I_AM_NOT_FANS,
            FeedDisplay.FeedPrivacy.UNDEFINE -> {
                //Don't load no thing
                buildFeedItems(commentableItem)
                // Reads items after buildFeedItems has submitted, so the fans-name row is appended
                // after the header.
                val finalList = items.toMutableList()
                val userName = commentableItem.user?.lordeRio?.fansName.orEmpty()
                val commentItem = FansNameAdapter.AdapterItem(
                        content = userName
                )
                finalList += commentItem
                submitItems(finalList)
            }
        }
    }

    /**
     * Fires when any commentable item changes somewhere in the app. A match must agree on both id
     * and type, because ids alone may coincide across item types.
     */
    @Subscribe
    fun onCommentChangedEvent(event: CommentableHolder) {
        // Both id and type must match the current item before its comments are reloaded and it
        // is refetched.
        if (TextUtils.equals(event.commentableItem.id, commentableItem.id) &&
                TextUtils.equals(event.commentableItem.type, commentableItem.type)) {
            setRefreshing(true)
            showEmptyState()
        }
    }

    @Subscribe
    fun onUpdateFeedStatus(event: FeedHolder) {
        // A FeedHolder whose feed id matches, including the one setItemLiked posts for this page,
        // triggers a refetch of the current item.
        if (TextUtils.equals(event.feed.id, commentableItem.id)) {
            showEmptyState()
        }
    }

    @Subscribe
    fun onUpdateLikeStatus(event: LikeableHolder) {
        // Both names refer to the same object from the event; the type checks below decide how it
        // gets applied.
        val oldLike = event.likeable
        val newLike = event.likeable
        // A liked Feed is matched by its feed id.
        if (oldLike is Feed) {
            // A Feed matches when its id equals the current item's id, and it then replaces the
            // feed row directly.
            if (TextUtils.equals(oldLike.id, commentableItem.id)) {
                replaceFeed(newLike as Feed)
            }
        } else if (oldLike is Comment) {
            // A Comment matches when its parent's id and type both equal the current item's. Only
            // top-level comments are replaced; replies are left as they are.
            if (TextUtils.equals(oldLike.commentableItem?.id, commentableItem.id)) {
                if (TextUtils.equals((newLike as Comment).commentableItem?.type, commentableItem.type)) {
                    if (!newLike.isReply) {
                        replaceComment(newLike)
                    }
                }
            }
        }
    }

    /**
     * Every refetch runs on the repository's own observable with no scheduler set here, and is
     * disposed together with the presenter through addTo.
     */
    override fun showEmptyState() {
        // Refetches the current item by its runtime type, replaces commentableItem and rebuilds
        // the list (a feed's row and count only, keeping its loaded comments); errors are ignored,
        // and any type not listed does nothing.
        when (commentableItem) {
            is Song ->
                interactor.getSong((commentableItem as Song).id)
                        .subscribe(
                                {
                                    topFeedView.setContentVisible(true)
                                    commentableItem = it
                                    buildFeedItems(commentableItem)
                                },
                                {}
                        )
                        .addTo(this)
            is Album ->
                interactor.getAlbum((commentableItem as Album).id)
                        .subscribe(
                                {
                                    topFeedView.setContentVisible(true)
                                    commentableItem = it
                                    buildFeedItems(commentableItem)
                                },
                                {}
                        )
                        .addTo(this)
            is Playlist ->
                interactor.getPlaylist((commentableItem as Playlist).id)
                        .subscribe(
                                {
                                    topFeedView.setContentVisible(true)
                                    commentableItem = it
                                    buildFeedItems(commentableItem)
                                },
                                {}
                        )
                        .addTo(this)
            is VenueActivity ->
                interactor.getVenueActivity((commentableItem as VenueActivity).id)
                        .subscribe(
                                {
                                    topFeedView.setContentVisible(true)
                                    commentableItem = it
                                    buildFeedItems(commentableItem)
                                },
                                {}
                        )
                        .addTo(this)
            is Feed ->
                interactor.getFeed((commentableItem as Feed).id)
                        .subscribe(
                                {
                                    // The refetched Feed is shown through replaceFeed and
                                    // updateCommentCount rather than buildFeedItems, so the
                                    // comment rows already loaded remain on screen.
                                    topFeedView.setContentVisible(true)
                                    commentableItem = it
                                    replaceFeed(it)
                                    updateCommentCount(it)
                                },
                                {}
                        )
                        .addTo(this)
        }
    }


}
