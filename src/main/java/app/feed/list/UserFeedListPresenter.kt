/*
 * Keeps a user's feeds in memory and shows them as list items, rebuilding the whole list through
 * submitFeeds, which maps each feed with FeedItemFactory and pushes the result to the view. A
 * Paginator built in onAttach loads pages and merges them into feeds; refreshFeeds resets it and
 * showFeeds starts a load with a loading row at the end. Playback state for LiveAudioFeed rows is
 * changed by copying the feed with a new actionObject and swapping it in by id through updateFeed.
 * EventBus events from other screens update or remove feeds, and bindUser must run before onAttach
 * because user is read there.
 */
package app.feed.list

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.blocklist.MuteListManager
import app.comment.CommentPresenter
import app.core.ApiClient
import app.core.Entity2
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.core.isFeedPublic
import app.core.singleOrReTryOnError
import app.callback.PagedLoader
import app.event.FeedDeletedEvent
import app.feed.resource.FeedLikeHandler
import app.feed.top.UserFeedListView
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.player.PlayerController
import app.presenter2.CallbackDispatcher2
import app.presenter2.CallbackHandler
import app.support.VisibleRangeTracker
import app.util.time.DateUtils2
import feed.adapter.FeedItemFactory
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as the PlaybackListener that togglePlayback attaches to the audition player, so
 * onProgress, onPaused and onEnded arrive here.
 */
class UserFeedListPresenter @Inject constructor(
    val view: UserFeedListView,
    val apiManager: ApiClient,
    private val playbackManager: PlayerController,
    userLikedItemsManager: LikeSyncManager,
    private val currentUserManager: SessionManager,
    private val feedViewsRecorder: FeedIdBuffer,
    private val likeFeedVisitor: FeedLikeHandler,
    private val auditionPlayer: PlaybackControl,
    private val muteListManager: MuteListManager
) : BasePresenter<UserFeedListView>(), FeedListContract, PlaybackListener {

    /**
     * Reading this before bindUser throws UninitializedPropertyAccessException, and onAttach,
     * refreshUserData and the event handlers all read it.
     */
    lateinit var user: User
    /**
     * The list itself is never edited in place: each change copies it with toMutableList and hands
     * the copy to submitFeeds. It keeps every feed, including ones the mapper cannot show.
     */
    private var feeds: List<Feed> = listOf()
    /**
     * Added at index 0 only when a page arrives with refreshed true; later pages never add it
     * again.
     */
    var pinnedFeed: Feed? = null

    /**
     * Null until onAttach, so showFeeds, loadMoreFeeds and refreshFeeds start no load before then.
     */
    private var paginator: Paginator<Feed>? = null
    /**
     * Set by setRecyclerView; its subscription is disposed in onDetach.
     */
    private var impressionTracker: VisibleRangeTracker? = null

    private val feedItemMapper: FeedItemFactory = FeedItemFactory()

    override fun registerAudition() {
        auditionPlayer.removeListener(this)
    }

    /**
     * Matches by id, not identity, so a feed object taken from an event still finds its row.
     */
    fun removeFeed(feed: Feed) {
        val index = feeds.indexOfFirst { it.id == feed.id }
        if (index == -1) return // Nothing found
        val workingFeeds = feeds.toMutableList()
        workingFeeds.removeAt(index)
        submitFeeds(workingFeeds)
        paginator?.let {
            Paginator.previousPage(it)
        }
    }

    /**
     * The result goes to CallbackDispatcher2 with code 8, the same target as updateLikeStatus;
     * errors reach an empty handler.
     */
    fun refreshUserData() {
        apiManager.fetchUserTopFeed(user)
            .composeWithDrmRetry()
            .applySchedulers()
            .subscribe(
                CallbackDispatcher2(this, 8),
                {}
            )
            .addTo(this)
    }

    /**
     * A null player URI is not in the list either, so stop still runs then. A URI that has
     * scrolled out of view has its row marked stopped, with progress 0 and duration -1, before the
     * player stops.
     */
    override fun onVisibleUrisChanged(visibleUris: ArrayList<String>) {
        if (!visibleUris.contains(auditionPlayer.getUri())) {
            auditionPlayer.getUri()?.let { updatePlayingState(it, false) }
            auditionPlayer.getUri()?.let { updatePlaybackProgress(it, 0f, -1f) }
            auditionPlayer.stop()
        }
    }

    /**
     * The view gets only the items createFeedItem could build, while this.feeds keeps all feeds. A
     * feed that maps to null therefore stays in memory but never shows.
     */
    fun submitFeeds(feeds: List<Feed>) {
        val feedItems = mutableListOf<Entity2>()
        for (feed in feeds) {
            feedItemMapper.createFeedItem(feed)?.let { feedItems.add(it) }
        }
        view.showItems(feedItems)
        this.feeds = feeds
    }

    /**
     * Only the first LiveAudioFeed whose file equals the URI is changed. Other feed types and
     * unknown URIs return early.
     */
    fun updatePlayingState(Uri: String, isPlaying: Boolean) {
        val index = feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == Uri }
        if (index == -1) return
        val feed = feeds[index]
        if (feed is LiveAudioFeed) {
            val status = feed.content?.actionObject?.copy(isPlaying = isPlaying)
            val newFeed = feed.copy(content = feed.content?.copy(actionObject = status))
            updateFeed(newFeed)
        }
    }

    /**
     * The replacement always takes the comments held by the old entry, even if it carried its own,
     * and this sets them on the passed object. An id not in the list is ignored.
     */
    fun updateFeed(feed: Feed) {
        val index = feeds.indexOfFirst { it.id == feed.id }
        if (index == -1) return
        // Keep the comments already loaded for this feed
        feed.comments = feeds[index].comments
        val newFeeds = feeds.toMutableList().also {
            it[index] = feed
        }
        submitFeeds(newFeeds)
    }

    /**
     * isPlaying comes from position > 0. For example, 12.5 marks the row playing, and the reset
     * call with 0f and -1f marks it stopped. secondsLeft takes the duration argument.
     */
    fun updatePlaybackProgress(Uri: String, position: Float, duration: Float) {
        with(feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == Uri }) {
            if (this == -1) return
            val feed = feeds[this]
            if (feed is LiveAudioFeed) {
                val status = feed.content?.actionObject?.copy(progress = position, secondsLeft = duration, isPlaying = position > 0)
                val newFeed = feed.copy(content = feed.content?.copy(actionObject = status))
                updateFeed(newFeed)
            }
        }
    }

    /**
     * Negative positions are dropped, so the row keeps its last progress.
     */
    override fun onProgress(position: Float, duration: Float, bufferedPosition: Float, uri: String) {
        if (position >= 0) {
            updatePlaybackProgress(uri, position, duration)
        }
    }

    /**
     * The load and the redraw both start here. The loading row shown now is replaced when
     * onPageLoaded or onPageError redraws the whole list.
     */
    override fun showFeeds() {
        paginator?.load()

        val feedItems = mutableListOf<Entity2>().apply {
            for (feed in feeds) {
                feedItemMapper.createFeedItem(feed)?.let { add(it) }
            }
        }
        feedItems += LoadingAdapter.LoadingAdapterItem()
        view.showItems(feedItems)
    }

    /**
     * Refreshes each comment's isMutedUser flag from the mute list. The new comment lists are set
     * on the same feed objects that feeds holds. Feeds with null comments are skipped, comments
     * without a user id stay unchanged, and ids missing from the result count as not muted.
     */
    override fun updateCommentLikes() {
        feeds.toMutableList().apply {
            forEach { feed ->
                val comments = feed.comments ?: return@forEach
                val userIds = comments.mapNotNull { it.user?.id }
                val mutedResult = muteListManager.getMutedStatus(userIds)
                feed.comments = comments.map { comment ->
                    comment.user?.id?.let { userId ->
                        comment.copy(isMutedUser = mutedResult[userId] ?: false)
                    } ?: comment
                }
            }

            submitFeeds(this)
        }
    }

    /**
     * Stop runs even when no URI is loaded; otherwise the finished row is first reset to stopped
     * with zero progress.
     */
    override fun onEnded() {
        auditionPlayer.getUri()?.let {
            updatePlayingState(it, false)
            updatePlaybackProgress(it, 0f, -1f)
        }
        auditionPlayer.stop()
    }

    override fun onReady() {}

    /**
     * Only the playing flag changes, so the row keeps the progress it had when paused.
     */
    override fun onPaused(uri: String) {
        updatePlayingState(uri, false)
    }

    /**
     * The paginator is cancelled and reset before showFeeds starts the new load.
     */
    override fun refreshFeeds() {
        paginator?.cancel()
        paginator?.reset()
        showFeeds()
    }

    /**
     * Songs are queued to play next, playlists start at index 0 with the flag true, and albums
     * start at index 0. Other PlayableItem types do nothing.
     */
    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> playbackManager.playSongNext(playableItem)
            is Playlist -> playbackManager.playPlaylist(playableItem, 0, true)
            is Album -> playbackManager.playAlbum(playableItem, 0)
        }
    }

    /**
     * The result goes to CallbackHandler with this feed and code 2; errors are ignored.
     */
    override fun fetchFeedDetail(feed: Feed) {
        apiManager.deleteFeed(feed.id)
            .composeWithDrmRetry()
            .applySchedulers()
            .singleOrReTryOnError()
            .subscribe(
                { result -> CallbackHandler(this, feed, 2).invoke(result) },
                {}
            )
            .addTo(this)
    }

    /**
     * Logged-out users get an error and no request is sent. On success, the returned action
     * overwrites the poll's actionObject in place and the row is swapped in. A FeedHolder is also
     * posted, which onUpdateFeedStatus here receives again when the publisher is the bound user.
     * On error, the unchanged feed is resubmitted.
     */
    override fun votePoll(feed: PollFeed, pollId: String, choiceId: String) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Comment")
        } else {
            apiManager.voteOnPoll(pollId, choiceId)
                .composeWithDrmRetry()
                .applySchedulers()
                .subscribe(
                    { action ->
                        // The vote result replaces the poll and is broadcast to other lists.
                        feed.content?.actionObject = action
                        updateFeed(feed)
                        EventBus.getDefault().post(FeedHolder(feed))
                    },
                    { updateFeed(feed) }
                )
                .addTo(this)
        }
    }

    /**
     * The like itself is done by FeedLikeHandler through accept; this method only checks login.
     */
    override fun likeFeed(feed: Feed) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Comment")
        } else {
            feed.accept(likeFeedVisitor)
        }
    }

    /**
     * Sends the like flag through setTopFeed and routes the result like refreshUserData.
     */
    override fun updateLikeStatus(feed: Feed, like: Boolean) {
        apiManager.setTopFeed(feed.id, like)
            .composeWithDrmRetry()
            .applySchedulers()
            .singleOrReTryOnError()
            .subscribe(
                CallbackDispatcher2(this, 8),
                {}
            )
            .addTo(this)
    }

    /**
     * The refresh control is enabled only when the bound user is the current user and is
     * accredited or staff.
     */
    override fun onAttach() {
        EventBus.getDefault().register(this)
        val isCurrentUser = currentUserManager.isCurrentUser(user) && currentUserManager.isAccreditedOrStaff()
        view.setRefreshing(isCurrentUser)
        refreshUserData()

        // Each page request passes the bound user, the page index and the page size to
        // fetchUserFeeds.
        paginator = Paginator(
            object : PagedLoader<Feed> {
                override fun loadPage(paginator: Paginator<Feed>, pageIndex: Int, perPage: Int) =
                    apiManager.fetchUserFeeds(user, pageIndex, perPage)
                        .composeWithDrmRetry()
                        .applySchedulers()

                override fun onPageLoaded(paginator: Paginator<Feed>, result: List<Feed>, refreshed: Boolean) {
                    // Inside with, this is only the public feeds of the page. A refresh starts
                    // from those public feeds with pinnedFeed, when set, at index 0. Later pages
                    // append only the public feeds to the current list.
                    with(result.filter { it.isFeedPublic() }) {
                        val newFeeds = if (refreshed) {
                            this@with.toMutableList().apply {
                                pinnedFeed?.let {
                                    add(0, it)
                                }
                            }
                        } else {
                            feeds.toMutableList().apply {
                                addAll(this@with)
                            }
                        }
                        submitFeeds(newFeeds)
                        if (refreshed) {
                            // The empty view depends on the filtered page, not on newFeeds. A
                            // refreshed page holding only non-public feeds shows it even when
                            // pinnedFeed was added.
                            if (this.isEmpty()) {
                                view.setEmptyViewVisible(true)
                            } else {
                                view.setEmptyViewVisible(false)
                            }
                        }
                        // Rebuilt from feeds, which submitFeeds has just replaced; on the last
                        // page a see-more row follows the feeds.
                        if (paginator.endReached) {
                            val feedItems = mutableListOf<Entity2>().apply {
                                for (feed in feeds) {
                                    feedItemMapper.createFeedItem(feed)?.let { add(it) }
                                }
                            }
                            feedItems += SeeMoreDelegate.Item()
                            view.showItems(feedItems)
                        } else {
                            view.reset()
                        }
                    }
                }

                // Keeps the feeds already loaded and appends a reload row stamped with the current
                // time. The error is only printed.
                override fun onPageError(paginator: Paginator<Feed>, error: Throwable?) {
                    val feedItems = mutableListOf<Entity2>().apply {
                        for (feed in feeds) {
                            feedItemMapper.createFeedItem(feed)?.let { add(it) }
                        }
                    }
                    feedItems += ReloadAdapter.ReloadItem(DateUtils2.currentTimestamp())
                    view.showItems(feedItems)
                    error?.printStackTrace()
                }
            }
        )
    }

    /**
     * Reloads the list and the top feed only when the changed item belongs to the bound user.
     */
    @Subscribe
    fun onCommentCountChangedEvent(holder: CommentPresenter.CommentableHolder) {
        val updatedCommentable = holder.commentableItem
        if (updatedCommentable.user?.id == user.id) {
            refreshFeeds()
            refreshUserData()
        }
    }

    override fun onDetach() {
        super.onDetach()
        paginator?.cancel()
        EventBus.getDefault().unregister(this)
        impressionTracker?.subscription?.dispose()
    }

    /**
     * Matches the publisher by id with TextUtils.equals; updateFeed then ignores feeds that are
     * not in the list.
     */
    @Subscribe
    fun onUpdateFeedStatus(holder: FeedHolder) {
        val publisher = holder.feed.user
        if (TextUtils.equals(publisher?.id, user.id)) {
            updateFeed(holder.feed)
        }
    }

    /** A feed deleted on its own page, opened from this list, leaves the list too. */
    @Subscribe
    fun onFeedDeleted(event: FeedDeletedEvent) = removeFeed(event.feed)

    /**
     * Only Feed likeables are applied; any other type is ignored.
     */
    @Subscribe
    fun onUpdateLikeStatus(holder: LikeableHolder) {
        with(holder.likeable) {
            when (this) {
                is Feed -> updateFeed(this)
            }
        }
    }

    /**
     * Does nothing when no URI is loaded, and leaves the row's progress as it was.
     */
    override fun pausePlayback() {
        auditionPlayer.getUri()?.let {
            updatePlayingState(it, false)
            auditionPlayer.stop()
        }
    }

    override fun bindUser(user: User) {
        this.user = user
    }

    /**
     * For the loaded URI, a playing track is paused, and a paused one is resumed with the listener
     * attached again. Any other URI pauses the player, loads the new URI, plays it and attaches
     * the listener, and that row is marked playing.
     */
    override fun togglePlayback(Uri: String) {
        if (Uri == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                auditionPlayer.pause()
                updatePlayingState(Uri, false)
            } else {
                auditionPlayer.run {
                    play()
                    setListener(this@UserFeedListPresenter)
                }
                updatePlayingState(Uri, true)
            }
        } else {
            auditionPlayer.run {
                pause()
                load(Uri, null)
                play()
                setListener(this@UserFeedListPresenter)
            }
            updatePlayingState(Uri, true)
        }
    }

    override fun setRecyclerView(recyclerView: RecyclerView) {
        impressionTracker = VisibleRangeTracker(
            recyclerView,
            object : VisibleRangeTracker.VisibleRangeChangeListener {
                override fun onVisibleRangeChanged(firstVisiblePosition: Int, lastVisiblePosition: Int) {
                    // Positions are mapped onto the feeds the mapper can show, matching the rows
                    // submitFeeds renders, and both ends are clamped to that size. For example,
                    // size 5 with range 3..8 gives subList(3, 5), which is two ids, so trailing
                    // loading or see-more rows add nothing.
                    val shownFeeds = feeds.filter { feedItemMapper.createFeedItem(it) != null }
                    feedViewsRecorder.submitFeedIds(
                        shownFeeds
                            .subList(minOf(firstVisiblePosition, shownFeeds.size), minOf(lastVisiblePosition + 1, shownFeeds.size))
                            .map { it.id }
                    )
                }
            }
        )
    }

    /**
     * A logged-out user gets an error. A user who needs phone verification only gets hideLoading.
     * Anyone else opens the feed.
     */
    override fun onFeedClicked(feed: Feed) {
        if (currentUserManager.isLoggedIn()) {
            if (currentUserManager.needsPhoneVerification()) {
                view.hideLoading()
            } else {
                view.showFeed(feed)
            }
        } else {
            view.showError("Comment")
        }
    }

    /**
     * Does nothing before onAttach has created the paginator.
     */
    override fun loadMoreFeeds() {
        paginator?.load()
    }

    /** Reloads the list from its first page, with the user's top feed. */
    override fun onFabClicked() {
        refreshFeeds()
        refreshUserData()
    }

    /**
     * A posted or edited feed comes back as POST_FEED: a feed already in the list is replaced in
     * place, a new one reloads the list so it appears in order.
     */
    override fun onPostFeedResultOk(ok: Boolean, data: Intent?) {
        if (!ok) return
        val feed = data?.getParcelableExtra<Feed>("POST_FEED")
        // A missing extra or a null feed takes the reload branch as well.
        if (feed != null && feeds.any { it.id == feed.id }) {
            updateFeed(feed)
        } else {
            refreshFeeds()
            refreshUserData()
        }
    }

    /** A sent comment changes its feed's comments, so the list is loaded again. */
    override fun onSendCommentResultOk(ok: Boolean, data: Intent?) {
        if (ok) refreshFeeds()
    }

    /** Coming back from the full-screen video, the list is loaded again for its new counts. */
    override fun onVideoPlayerResultOk(ok: Boolean, data: Intent?) {
        if (ok) refreshFeeds()
    }
}
