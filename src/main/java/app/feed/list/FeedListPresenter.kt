/*
 * Drives a feed list screen. It holds the current feeds, turns each into a list item through the
 * item factory, and pushes the items to the view together with a load state. Loading takes one of
 * three paths, chosen by the feed mode set earlier: a filtered home list, a home list cut to a
 * count with a reload footer, or a paginated user list whose first page starts with a pinned feed.
 * The presenter also listens to the audition player and rewrites matching live audio feeds with
 * their play state and progress. While attached, it receives EventBus events and swaps in changed
 * feeds. Feed mode and user are lateinit, so both must be set before showEmptyState or any event
 * handler runs.
 */
package app.feed.list

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.blocklist.MuteListManager
import app.callback.PagedLoader
import app.comment.CommentPresenter
import app.core.ApiErrorTransformer
import app.core.ApiManager
import app.core.CurrentUserManager
import app.core.FeedViewsRecorder
import app.core.SchedulersTransformer
import app.core.isFeedPublic
import app.feed.top.FeedView
import app.feed2.FeedRepository
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlaybackControl as PlayerBase
import app.player.PlaybackListener as PlaybackEventListener
import app.support.LoadState
import app.support.VisibleRangeTracker
import app.util.time.DateUtils2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.copyNewRef
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import feed.adapter.FeedItemFactory
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Most edits treat feeds as a snapshot: they build a new list, assign it, and call showFeeds to
 * redraw. setFeedLiked and the playable branch of onUpdateLikeStatus instead change feed objects
 * in place.
 */
abstract class FeedListPresenter<ViewType : FeedView>(
    val view: ViewType,
    val apiManager: ApiManager,
    val currentUserManager: CurrentUserManager,
    val interactor: FeedRepository,
    val auditionPlayer: PlayerBase,
    val feedViewsRecorder: FeedViewsRecorder,
    val muteListManager: MuteListManager
) : BasePresenter<ViewType>(), FeedCallbacks, PlaybackEventListener {

    /**
     * Picks the loading path in showEmptyState. With the default limit, ten public home feeds are
     * cut to the first three.
     */
    sealed class FeedMode{
        data class LimitCountFeedMode(val limitCount: Int = 3): FeedMode()
        object DefaultFeedMode: FeedMode()
        object PagedFeedMode: FeedMode()
    }

    val feedMapper = FeedItemFactory()
    /**
     * Set only by setFeedClickListener. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedMode: FeedMode
    var feeds: List<Feed> = emptyList()
    /**
     * Non-null only after setFeedClickListener runs with PagedFeedMode. In other modes
     * showRefreshed and the cancel in onDetach do nothing.
     */
    var paginator: Paginator<Feed>? = null
    lateinit var user: User
    /**
     * Filled by the top-feed request in paged mode and inserted at index 0 of the first page only.
     * It does not pass through the isFeedPublic filter.
     */
    var pinnedFeed: Feed?=null

    /**
     * Start Audition Player Event
     */
    override fun onReady() {}

    /**
     * The URI is read and its feed reset to not playing, progress 0 and duration -1 before the
     * player is stopped.
     */
    override fun onEnded() {
        auditionPlayer.getUri()?.let {
            setAudioPlaying(it, false)
            updateAudioProgress(it, 0f, -1f)
        }
        auditionPlayer.stop()
    }

    override fun onProgress(currentPosition: Float, duration: Float, bufferedDuration: Float, uri: String) {
        // Negative positions are ignored, so the shown progress keeps its last value.
        if (currentPosition >= 0) updateAudioProgress(uri, currentPosition, duration)
    }

    override fun onPaused(uri: String) {
        setAudioPlaying(uri, false)
    }

    /**
     * Only acts when a URI is loaded. Unlike onEnded, it leaves the stored progress as it is.
     */
    fun onPlayerStopped() {
        auditionPlayer.getUri()?.let {
            setAudioPlaying(it, false)
            auditionPlayer.stop()
        }
    }

    /**
     * Undoes the registration made in onAttach and cancels any page request still running.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        paginator?.cancel()
    }

    /**
     *  End Audition Player Event
     */

    fun setFeedState(state: LoadState) {
        view.showState(state)
    }

    fun showFeeds(){
        // Feeds the factory cannot map are dropped, so row positions can differ from indices in
        // feeds.
        val feedItems = mutableListOf(*feeds.mapNotNull { feedMapper.createFeedItem(it) }.toTypedArray())
        view.showFeeds(feedItems)
    }
    fun showFeedsWithFooter(){
        val feedItems = mutableListOf(*feeds.mapNotNull { feedMapper.createFeedItem(it) }.toTypedArray())
        feedItems.add(ReloadAdapter.ReloadItem(DateUtils2.currentTimestamp()))
        view.showFeeds(feedItems)
    }
    /**
     * start FeedCallbacks
     */
    // The screen hides the list when it stops: the audition stops with it.
    override fun hideEmptyState() {
        onPlayerStopped()
    }

    override fun showLoading() {
        setFeedState(LoadState.PREPAREING)
    }

    /**
     * Replaces the held list and redraws without changing the load state.
     */
    override fun showFeeds(feeds: ArrayList<Feed>) {
        this.feeds = feeds
        showFeeds()
    }

    override fun releaseAuditionPlayer() {
        auditionPlayer.removeListener(this)
    }

    // Stops the audition when the playing audio scrolled out of sight
    override fun checkVisibleAudio(visibleUris: ArrayList<String>) {
        // When nothing is loaded, contains receives null and returns false, so stop still runs
        // while both let blocks are skipped.
        if (!visibleUris.contains(auditionPlayer.getUri())) {
            auditionPlayer.getUri()?.let { setAudioPlaying(it, false) }
            auditionPlayer.getUri()?.let { updateAudioProgress(it, 0f, -1f) }
            auditionPlayer.stop()
        }
    }

    override fun showEmptyState() {
        setFeedState(LoadState.PREPAREING)
        // Draws the current feeds plus a loading row first, so existing content stays visible
        // while the request runs.
        val feedItems = mutableListOf(*feeds.mapNotNull { feedMapper.createFeedItem(it) }.toTypedArray())
        feedItems.add(LoadingAdapter.LoadingAdapterItem(DateUtils2.currentTimestamp()))
        view.showFeeds(feedItems)
        when(val mode = this.feedMode){
            FeedMode.DefaultFeedMode ->
                interactor.loadHomeFeeds(user)
                    .subscribe(
                        { feedResult ->
                            this.feeds = feedResult.filter { it.isFeedPublic() }
                            // Only public feeds are kept, and a see-more row is appended after
                            // them.
                            val resultItems = mutableListOf(*this.feeds.mapNotNull { feedMapper.createFeedItem(it) }.toTypedArray())
                            resultItems.add(SeeMoreDelegate.Item())
                            view.showFeeds(resultItems)
                            setFeedState(if (feedResult.isEmpty()) LoadState.EMPTY else LoadState.FETCHED)
                        },
                        { setFeedState(if (feeds.isEmpty()) LoadState.ERROR else LoadState.FETCHED) }
                    ).addTo(this)
            is FeedMode.LimitCountFeedMode ->
                interactor.loadHomeFeeds(user)
                    .subscribe(
                        { feeds ->
                            this.feeds = feeds.filter { it.isFeedPublic() }.take(mode.limitCount)
                            // The state is FETCHED even when the cut list is empty. Errors here
                            // and in the other branches give ERROR only when no feeds are already
                            // held.
                            showFeedsWithFooter()
                            setFeedState(LoadState.FETCHED)
                        },
                        { setFeedState(if (feeds.isEmpty()) LoadState.ERROR else LoadState.FETCHED) }
                    ).addTo(this)
            is FeedMode.PagedFeedMode ->
                SchedulersTransformer.compose(ApiErrorTransformer.compose(apiManager.fetchUserTopFeed(user)))
                    .subscribe(
                        { feed ->
                            pinnedFeed = feed
                            setFeedState(LoadState.PREPAREING)
                            paginator?.load()
                        },
                        { setFeedState(if (feeds.isEmpty()) LoadState.ERROR else LoadState.FETCHED) }
                    ).addTo(this)
        }

    }

    override fun setVideoListener(data: VideoPlayerActivity.VideoPlayerData) {
        view.updateVideoData(data)
    }

    override fun setupRecycler(recyclerView: RecyclerView) {
        VisibleRangeTracker(recyclerView, object : VisibleRangeTracker.VisibleRangeChangeListener {
            override fun onVisibleRangeChanged(startPosition: Int, endPosition: Int) {
                // endPosition is inclusive, so subList ends one past it.
                val shownFeeds = feeds.filter { feedMapper.createFeedItem(it) != null }
                // The tracker reports row positions, and filtering to mappable feeds lines indices
                // up with drawn rows. Both bounds are clamped, so with 4 shown feeds and rows 2..6
                // the ids at indices 2 and 3 are submitted.
                feedViewsRecorder.submitFeedIds(
                    shownFeeds.subList(startPosition.coerceAtMost(shownFeeds.size), (endPosition + 1).coerceAtMost(shownFeeds.size)).map { it.id }
                )
            }
        })
    }

    override fun showToast(uri: String) {
        // Toggles the audition. The same URI flips between pause and play. A different URI pauses
        // the current one, loads the new one and plays it. The listener is set each time play
        // starts, and releaseAuditionPlayer removes it.
        if (uri == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                auditionPlayer.pause()
                setAudioPlaying(uri, false)
            } else {
                auditionPlayer.play()
                auditionPlayer.setListener(this)
                setAudioPlaying(uri, true)
            }
        } else {
            auditionPlayer.pause()
            auditionPlayer.load(uri, null)
            auditionPlayer.play()
            auditionPlayer.setListener(this)
            setAudioPlaying(uri, true)
        }
    }

    override fun openFeed(feed: Feed) {
        // Likes the feed for a logged-in user. Otherwise the view gets a message with the "Like"
        // key.
        if (interactor.isCurrentUserLoggedIn())
            interactor.likeFeed(feed)
        else
            view.showMessage("Like")
    }

    override fun setFeedClickListener(feedMode: FeedMode) {
        // Must run before showEmptyState. The page loader reads user each time a page is
        // requested, not when the loader is built.
        this.feedMode = feedMode
        if(feedMode is FeedMode.PagedFeedMode){
            paginator = Paginator(object: PagedLoader<Feed>{
                override fun loadPage(paginator: Paginator<Feed>, page: Int, pageSize: Int): Single<Page<Feed>> {
                     return SchedulersTransformer.compose(
                         ApiErrorTransformer.compose(apiManager.fetchUserFeeds(user, page, pageSize))
                     )
                }

                override fun onPageLoaded(paginator: Paginator<Feed>, items: List<Feed>, isFirstPage: Boolean) {
                    // Non-public feeds are dropped before they are merged.
                    val loadFeeds = items.filter { it.isFeedPublic() }

                    // The first page replaces the list, including after showRefreshed, and later
                    // pages append to it. Pinned P with first page [A,B] gives [P,A,B]; a next
                    // page [C] then gives [P,A,B,C].
                    this@FeedListPresenter.feeds =
                        when (isFirstPage) {
                            true -> {
                                val list = loadFeeds.toMutableList()
                                pinnedFeed?.let {item -> list.add(0, item) }
                                list
                            }
                            false -> this@FeedListPresenter.feeds.toMutableList().apply { addAll(loadFeeds) }
                        }

                    this@FeedListPresenter.showFeeds()

                    // The state comes from the merged list, pinned feed included.
                    when (feeds.isEmpty()) {
                        true -> setFeedState(LoadState.EMPTY)
                        false -> setFeedState(LoadState.FETCHED)
                    }

                    when {
                        // Once the last page is in, the list is redrawn with a see-more row at the
                        // end. Otherwise only the loading indicator is hidden.
                        paginator.endReached -> {
                            val feedItems = mutableListOf(*feeds.mapNotNull { feedMapper.createFeedItem(it) }.toTypedArray())
                            feedItems.add(SeeMoreDelegate.Item())
                            view.showFeeds(feedItems)
                        }
                        else -> view.hideLoading()
                    }
                }

                override fun onPageError(paginator: Paginator<Feed>, e: Throwable?) {
                    // Shows the error state and redraws the held feeds with a reload footer.
                    setFeedState(LoadState.ERROR)
                    showFeedsWithFooter()
                    e?.printStackTrace()
                }
            })
        }
    }

    override fun setFeedLiked(feed: Feed, liked: Boolean) {
        // Copies the returned like count and like flag into the held feed with the same id. The
        // view is not redrawn here, and errors are ignored.
        interactor.getFeed(feed.id, liked)
            .subscribe(
                { feedResult ->
                    feeds.firstOrNull { feedIt -> feedIt.id == feedResult.id }?.apply {
                        likeCount = feedResult.likeCount
                        isLike = feedResult.isLike
                    }
                },
                {}
            ).addTo(this)
    }

    override fun shareFeed(feed: Feed) {
        // On success, removes the feed by equality and redraws. If it is no longer held, nothing
        // changes.
        interactor.deleteFeed(feed.id)
            .subscribe(
                {
                    feeds.indexOf(feed).takeIf { it >= 0 }?.let {
                        feeds = feeds.toMutableList().apply { removeAt(it) }
                        showFeeds()
                    }
                },
                {}
            ).addTo(this)
    }

    override fun openUserProfile(user: User) {
        // Only stores the user. Loading paths and event filters read it later.
        this.user = user
    }

    override fun showRefreshed() {
        // Restarts paging from the first page. Does nothing unless paged mode built a paginator.
        paginator?.load()
    }

    override fun hideRefresh() {
        // For each feed with comments, asks the mute manager about the comment authors and
        // replaces the feed with a copy whose comments carry isMutedUser. Comments without a user
        // id stay as they are, and ids missing from the map count as not muted.
        feeds = feeds.toMutableList().apply {
            forEachIndexed { position, feed ->
                feed.comments?.let { comments ->
                    muteListManager.getMuteStatus(comments.mapNotNull { it.user?.id })
                        .let { mutedMap ->
                            feed.copyNewRef().apply {
                                this.comments = comments.map {
                                    it.user?.id?.let { id ->
                                        it.copy(
                                            isMutedUser = mutedMap[id] ?: false
                                        )
                                    } ?: it
                                    }
                            }.let { feed ->
                                this[position] = feed
                            }
                        }
                }
            }
        }

        showFeeds()
    }

    override fun playItem(item: PlayableItem) {
        // Other playable types are ignored.
        when (item) {
            is Song -> interactor.playSong(item)
            is Playlist -> interactor.playPlaylist(item)
            is Album -> interactor.playAlbum(item)
        }
    }

    override fun removeFeed(feed: Feed) {
        // A logged-in active user leads to onRetry, and a logged-in inactive user to
        // onFeedSelected. A logged-out user gets the "Comment" message.
        if (interactor.isCurrentUserLoggedIn()) {
            if (interactor.isCurrentUserActive())
                view.onRetry()
            else
                view.onFeedSelected(feed)
        }
        else
            view.showMessage("Comment")
    }

    override fun votePoll(feed: PollFeed, pollId: String, choiceId: String) {
        if (currentUserManager.isLoggedIn)
            // Counts come from the result, matched by choice id. With local choices a and b and a
            // result holding only a with count 4, a becomes 4 and b becomes 0, not voted. On error
            // the passed feed is redrawn unchanged.
            SchedulersTransformer.compose(ApiErrorTransformer.compose(apiManager.voteOnPoll(pollId, choiceId)))
                .subscribe({ result ->
                    feed.content?.actionObject?.let { poll ->
                        val choices = poll.choices?.map { choice ->
                            val voted = result.choices?.firstOrNull { c -> c.id == choice.id }
                            choice.copy(count = voted?.count ?: 0, isVoted = voted?.isVoted ?: false)
                        }
                        val votedPoll = poll.copy(isVoted = result.isVoted, totalVotesCount = result.totalVotesCount, choices = choices)
                        replaceFeed(feed.copy(content = feed.content?.copy(actionObject = votedPoll)))
                    }
                }, {
                    replaceFeed(feed)
                }).addTo(this)
        else
            view.showMessage("Comment")
    }

    /**
     * END FeedCallbacks
     */

    fun setAudioPlaying(uri: String, isPlay: Boolean) {
        // Only the first live audio feed whose file equals the URI is updated, through
        // replaceFeed, which also redraws.
        feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == uri }
            .takeIf { it != -1 }?.let { position ->
                (feeds[position] as? LiveAudioFeed)?.let {
                    it.copy(
                        content = it.content?.copy(
                            actionObject = it.content?.actionObject?.copy(
                                isPlaying = isPlay
                            )
                        )
                    )
                }?.let { feed -> replaceFeed(feed) }
            }
    }

    fun updateAudioProgress(uri: String, position: Float, duration: Float) {
        feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == uri }
            .takeIf { it != -1 }?.let { index ->
                (feeds[index] as? LiveAudioFeed)?.let {
                    // Playing is derived from position > 0, so a reset to 0 also marks the item
                    // stopped. The duration goes into secondsLeft as given.
                    it.copy(
                        content = it.content?.copy(
                            actionObject = it.content?.actionObject?.copy(
                                isPlaying = position > 0,
                                progress = position,
                                secondsLeft = duration
                            )
                        )
                    )
                }?.let { feed -> replaceFeed(feed) }
            }
    }

    fun replaceFeed(feedNew: Feed) {
        // Does nothing when no held feed has this id. Otherwise the incoming feed takes the held
        // feed's comments, replaces it at the same index, and the list is redrawn.
        if (feeds.map { it.id }.indexOf(feedNew.id) != -1) {
            feedNew.comments = feeds[feeds.indexOfFirst { it.id == feedNew.id }].comments
            feeds = feeds.toMutableList().apply { this[this.indexOfFirst { it.id == feedNew.id }] = feedNew }
            showFeeds()
        }
    }

    /**
     * Observe event
     */

    override fun onAttach() {
        // Pairs with the unregister in onDetach.
        EventBus.getDefault().register(this)
    }

    /**
     * Event
     */

    @Subscribe
    fun onUpdateFeedStatus(event: FeedHolder) {
        // Only feeds whose author id matches the user are replaced. TextUtils.equals treats two
        // nulls as equal.
        if (TextUtils.equals(event.feed.user?.id, user.id)) replaceFeed(event.feed)
    }

    @Subscribe
    fun onUpdateLikeStatus(event: LikeableHolder) {
        // Feeds are replaced directly. For playable items, the first feed whose action object has
        // the same type and id gets the new object written by its type string. Other type strings
        // leave the content unchanged.
        when (val likeable = event.likeable) {
            is Feed -> replaceFeed(likeable)

            is PlayableItem -> {
                feeds.firstOrNull { feed ->
                    (feed.content?.actionObject as? PlayableItem)?.let {
                        it.type == likeable.type && it.id == likeable.id
                    } ?: false
                }?.let { feed ->
                    feeds.indexOf(feed).takeIf { it != -1 }?.let { id ->
                        ((feed.content?.actionObject as PlayableItem).type).let {
                            when (it) {
                                "song" -> (feed as PublishSongFeed).content?.actionObject = likeable as Song
                                "playlist" -> (feed as PublishPlaylistFeed).content?.actionObject = likeable as Playlist
                                "album" -> (feed as PublishAlbumFeed).content?.actionObject = likeable as Album
                            }
                        }

                        // feeds[id] is the same object as feed, so the comments stay as they were
                        // before replaceFeed.
                        feed.comments = feeds[id].comments
                        replaceFeed(feed)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onCommentChangedEvent(event: CommentPresenter.CommentableHolder) {
        // Reloads the whole list through showEmptyState when the changed item's author matches the
        // user.
        if (event.commentableItem.user?.id == this.user.id)
            showEmptyState()
    }
}
