/*
 * Keeps the feeds found for one hashtag and mirrors them into the view. Every change builds a new
 * list and passes it through updateFeeds, which maps the feeds to adapter items, shows them and
 * stores the list. A paginator built by searchByHashtag loads pages whose callbacks replace or
 * extend the list. Audition player callbacks find the live audio feed whose file matches a uri and
 * swap in a copy with new playing or progress values. EventBus events, received between onAttach
 * and onDetach, replace or remove feeds by id.
 */
package app.feed.list

import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.blocklist.MuteListManager
import app.callback.PagedLoader
import app.core.ApiManager
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.core.isFeedPublic
import app.event.FeedDeletedEvent
import app.feed.resource.FeedLikeHandler
import app.feed.top.HashtagFeedListView
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.player.PlayerController
import app.util.time.DateUtils2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.copyNewRef
import feed.adapter.FeedItemFactory
import io.reactivex.Single
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Registered as the audition player's listener by togglePlay each time playback starts, and
 * removed again in onStart.
 */
class HashtagFeedListPresenter @Inject constructor(
    val view: HashtagFeedListView,
    val apiManager: ApiManager,
    val currentUserManager: SessionManager,
    userLikedItemsManager: LikeSyncManager,
    val playbackManager: PlayerController,
    val likeFeedVisitor: FeedLikeHandler,
    val auditionPlayer: PlaybackControl,
    val muteListManager: MuteListManager
) : BasePresenter<HashtagFeedListView>(), FeedContract, PlaybackListener {

    private val feedItemMapper = FeedItemFactory()
    /**
     * Reading it before searchByHashtag has run throws UninitializedPropertyAccessException, and
     * that includes the cancel in onDetach.
     */
    lateinit var paginator: Paginator<Feed>
    /**
     * Never changed in place: each edit copies it with toMutableList and hands the copy to
     * updateFeeds.
     */
    private var feeds: List<Feed> = listOf()

    override fun onStart() {
        auditionPlayer.removeListener(this)
    }

    private fun updateFeeds(newFeeds: List<Feed>) {
        val newItems = newFeeds.mapNotNull {
            feedItemMapper.createFeedItem(it)
        }
        view.showItems(newItems)
        feeds = newFeeds
    }

    private fun replaceFeed(feed: Feed) {
        val targetIndex = feeds.indexOfFirst { it.id == feed.id }
        if (targetIndex != -1) {
            // Matches by id only, so an unknown id changes nothing; the incoming feed takes the
            // stored feed's comments, overwriting any it carried, so the lists set by
            // updateCommentLikes survive event-driven replacements.
            feed.comments = feeds[targetIndex].comments
            val newFeeds = feeds.toMutableList()
            newFeeds[targetIndex] = feed
            updateFeeds(newFeeds)
        }
    }

    /**
     * Deletes the first feed with the same id; an unknown id changes nothing, not even the
     * paginator.
     */
    fun removeFeed(feed: Feed) {
        val targetIndex = feeds.indexOfFirst { it.id == feed.id }
        if (targetIndex != -1) {
            val newFeeds = feeds.toMutableList()
            newFeeds.removeAt(targetIndex)
            updateFeeds(newFeeds)
            // The last post gone leaves the page's empty view, as a tag with no posts shows.
            if (newFeeds.isEmpty()) view.setEmptyViewVisible(true)
            Paginator.previousPage(paginator)
        }
    }

    private fun bindPaginatorForHashtag(hashtag: String) {
        // Each call creates a new paginator whose loader captures this hashtag; showLoading and
        // refresh then drive it.
        paginator = Paginator(object : PagedLoader<Feed> {
            override fun loadPage(
                paginator: Paginator<Feed>,
                page: Int,
                pageSize: Int
            ): Single<List<Feed>> {
                // Requests one page for the hashtag; a null results field becomes an empty list,
                // which on a first page leads to the empty view.
                return apiManager.endpoint.getFeedContainHashtag(hashtag, page, pageSize)
                    .applySchedulers()
                    .map { it.results.orEmpty() }
                    .composeWithDrmRetry()
            }

            override fun onPageLoaded(
                paginator: Paginator<Feed>,
                itemList: List<Feed>,
                isFirstPage: Boolean
            ) {
                // Non-public feeds are dropped before display, so a first page of 20 with 3
                // non-public feeds shows 17 rows, and a first page with none public shows the
                // empty view.
                val filteredList = itemList.filter { it.isFeedPublic() }
                // A first page replaces the list; later pages are appended to the current feeds.
                val fullList = if (isFirstPage) filteredList else feeds.toMutableList().apply {
                    addAll(
                        filteredList
                    )
                }
                updateFeeds(fullList)

                if (isFirstPage) {
                    if (filteredList.isNotEmpty()) {
                        view.setEmptyViewVisible(false)
                    } else {
                        view.setEmptyViewVisible(true)
                    }
                }

                if (!paginator.endReached) {
                    view.hideLoading()
                }
            }

            // Rebuilds the rows from the current feeds and appends a reload item stamped with the
            // current time, so the loading row added by showLoading is replaced.
            override fun onPageError(paginator: Paginator<Feed>, error: Throwable) {
                val newItems = feeds.mapNotNull {
                    feedItemMapper.createFeedItem(it)
                }.toMutableList()
                newItems.add(ReloadAdapter.ReloadItem(DateUtils2.currentTimestamp()))
                view.showItems(newItems)
            }
        })
    }

    override fun onAuditionStopped() {
        // Does nothing, not even stopping, when the player has no uri loaded.
        auditionPlayer.getUri()?.let { currentUri ->
            updatePlaybackState(currentUri, false)
            auditionPlayer.stop()
        }
    }

    override fun onPaused(uri: String) {
        updatePlaybackState(uri, false)
    }

    /**
     * Resets the finished feed to not playing with progress 0 and duration -1; stop is called even
     * when no uri is loaded.
     */
    override fun onEnded() {
        auditionPlayer.getUri()?.let { currentUri ->
            updatePlaybackState(currentUri, false)
            updateProgress(currentUri, 0f, -1f)
        }
        auditionPlayer.stop()
    }

    override fun onVisibleUrisChanged(visibleUris: ArrayList<String>) {
        // If the player has no uri, contains(null) is false, so this branch runs: both lets are
        // skipped and only stop is called.
        if (!visibleUris.contains(auditionPlayer.getUri())) {
            auditionPlayer.getUri()?.let { currentUri ->
                updatePlaybackState(currentUri, false)
            }
            auditionPlayer.getUri()?.let { currentUri ->
                updateProgress(currentUri, 0f, -1f)
            }
            auditionPlayer.stop()
        }
    }

    /**
     * Three cases: the loaded uri while playing is paused, the loaded uri while paused resumes,
     * and any other uri is loaded and started after pausing the current one; the matching feed's
     * playing flag follows each case.
     */
    override fun togglePlay(uri: String) {
        if (uri == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                // current uri is playing, but click to pause
                auditionPlayer.pause()
                updatePlaybackState(uri, false)
            } else {
                // current uri is pause, but click to play
                auditionPlayer.play()
                auditionPlayer.setListener(this)
                updatePlaybackState(uri, true)
            }
        } else {
            // new uri to play
            auditionPlayer.pause()
            auditionPlayer.load(uri, null)
            auditionPlayer.play()
            auditionPlayer.setListener(this)
            updatePlaybackState(uri, true)
        }
    }

    override fun onReady() {}

    /**
     * Callbacks with a negative position are ignored and leave the stored progress unchanged.
     */
    override fun onProgress(position: Float, duration: Float, buffered: Float, uri: String) {
        if (position >= 0f) {
            updateProgress(uri, position, duration)
        }
    }

    /**
     * Only the first live audio feed whose action object file equals uri is updated; currentTime
     * becomes its progress and duration its secondsLeft, so onEnded writes progress 0 and
     * secondsLeft -1.
     */
    private fun updateProgress(uri: String, currentTime: Float, duration: Float) {
        val targetIndex = feeds.indexOfFirst {
            when (it) {
                is LiveAudioFeed -> {
                    it.content?.actionObject?.file == uri
                }
                else -> false
            }
        }
        if (targetIndex != -1) {
            val oldfeed = feeds[targetIndex] as? LiveAudioFeed ?: return
            val newActionObject = oldfeed.content?.actionObject?.copy(
                progress = currentTime,
                secondsLeft = duration
            )
            replaceFeed(oldfeed.copy(content = oldfeed.content?.copy(actionObject = newActionObject)))
        }
    }

    /**
     * Same lookup as updateProgress, but only the isPlaying flag of the matching feed's action
     * object changes.
     */
    private fun updatePlaybackState(uri: String, isPlaying: Boolean) {
        val targetIndex = feeds.indexOfFirst {
            when (it) {
                is LiveAudioFeed -> {
                    it.content?.actionObject?.file == uri
                }
                else -> false
            }
        }
        if (targetIndex != -1) {
            val oldfeed = feeds[targetIndex] as? LiveAudioFeed ?: return
            val newActionObject = oldfeed.content?.actionObject?.copy(
                isPlaying = isPlaying
            )
            replaceFeed(oldfeed.copy(content = oldfeed.content?.copy(actionObject = newActionObject)))
        }
    }

    override fun searchByHashtag(hashtag: String) {
        bindPaginatorForHashtag(hashtag)
    }

    /**
     * Starts a page load, then shows the current feeds with a loading item appended; onPageLoaded
     * or onPageError later rebuilds the rows without it.
     */
    override fun showLoading() {
        paginator.load()

        val newItems = feeds.mapNotNull {
            feedItemMapper.createFeedItem(it)
        }.toMutableList()
        newItems.add(LoadingAdapter.LoadingAdapterItem())
        view.showItems(newItems)
    }

    /**
     * Cancels any load in progress and resets the paginator before showLoading starts a new load.
     */
    override fun refresh() {
        paginator.cancel()
        paginator.reset()
        showLoading()
    }

    /**
     * Sets each comment's isMutedUser from the mute list: for comments by users a and b with a map
     * of {a: true}, a's comment is marked muted and b's unmuted.
     */
    override fun updateCommentLikes() {
        val feedToUpdateList = feeds.toMutableList()
        feedToUpdateList.forEachIndexed { iIndex, iValue ->
            val currentFeedComments = iValue.comments

            // Feeds with null comments are kept as they are; only feeds with a comment list are
            // replaced.
            currentFeedComments?.let { commentList ->
                val updatedCommentList = mutableListOf<Comment>()

                val commentUserIdList: List<String> = commentList.mapNotNull {
                    it.user?.id
                }

                val mutedMap = muteListManager.getMutedMap(commentUserIdList)

                commentList.forEach {
                    // Comments without a user id are kept unchanged, and ids missing from the map
                    // count as not muted.
                    val newComment = it.user?.id?.let { userId ->
                        val isMuted = mutedMap[userId] ?: false
                        it.copy(isMutedUser = isMuted)
                    } ?: it

                    updatedCommentList.add(newComment)
                }

                val targetFeed = iValue.copyNewRef()
                targetFeed.comments = updatedCommentList
                feedToUpdateList[iIndex] = targetFeed
            }
        }
        updateFeeds(feedToUpdateList)
    }

    /**
     * Songs are queued to play next; playlists and albums start from index 0; any other playable
     * type is ignored.
     */
    override fun playItem(playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> {
                playbackManager.playSongNext(playableItem)
            }
            is Playlist -> {
                playbackManager.playPlaylist(playableItem, 0, true)
            }
            is Album -> {
                playbackManager.playAlbum(playableItem, 0)
            }
        }
    }

    override fun fetchFeed(feed: Feed) {
        // Deletes the feed on the server and removes it from the list only on success; failures
        // are only logged.
        apiManager.deleteFeed(feed.id)
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                {
                    removeFeed(feed)
                },
                {
                    Timber.e(it)
                }
            ).addTo(this)
    }

    override fun votePoll(feed: PollFeed, pollId: String, choiceId: String) {
        if (!currentUserManager.isLoggedIn()) {
            // 登入後才能投票
            view.showError("Comment")
            return
        }

        // On success only the poll's isVoted flag changes locally; the choice counts are not
        // updated here, and errors only print a stack trace.
        apiManager.voteV2(pollId, choiceId)
            .applySchedulers()
            .composeWithDrmRetry()
            .subscribe(
                {
                    feed.content?.actionObject?.let { poll ->
                        // The poll is marked voted on a copy of the feed, which is then swapped in;
                        // the rows compute percentages from the choice counts.
                        replaceFeed(feed.copy(content = feed.content?.copy(actionObject = poll.copy(isVoted = true))))
                    }
                },
                {
                    it.printStackTrace()
                }
            )
            .addTo(this)
    }

    override fun likeFeed(feed: Feed) {
        if (!currentUserManager.isLoggedIn()) {
            // 登入後才能按讚
            view.showError("Comment")
            return
        }
        // Hands the feed to likeFeedVisitor through accept, so the handling depends on the feed's
        // concrete type.
        feed.accept(likeFeedVisitor)
    }

    override fun onAttach() {
        // Pairs with the unregister in onDetach; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        paginator.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateFeedStatus(event: FeedHolder) {
        replaceFeed(event.feed)
    }

    /** A feed deleted on its own page, opened from this list, leaves the list too. */
    @Subscribe
    fun onFeedDeleted(event: FeedDeletedEvent) = removeFeed(event.feed)

    @Subscribe
    fun onUpdateLikeStatus(event: LikeableHolder) {
        // Only Feed likeables are applied; other likeable types are ignored here.
        when (val target = event.likeable) {
            is Feed -> {
                replaceFeed(target)
            }
        }
    }

    override fun onFeedClick(feed: Feed) {
        // Logged-out users get an error, users still needing phone verification get that screen,
        // and only the rest open the feed.
        if (currentUserManager.isLoggedIn()) {
            if (currentUserManager.needsPhoneVerification()) {
                view.showPhoneVerification()
            } else {
                view.showFeed(feed)
            }
        } else {
            view.showError("Comment")
        }
    }
}
