/*
 * Keeps an ordered list of feeds and featured users for a feed screen, with a load state for each,
 * and rebuilds the whole card list in updateView after every change. Subclasses supply the
 * Paginator. showEmptyState clears the feeds and resets it, then hideLoading starts a page load.
 * Login and following-state flows, plus EventBus events registered in onAttach and unregistered in
 * onDetach, patch the lists through replaceFeed and removeFeedFromList. Live audio feeds follow
 * auditionPlayer: showError starts or toggles playback and registers the presenter as its
 * listener, and the progress, pause and end callbacks rewrite the matching feed's playing flag and
 * progress.
 */
package app.feed.list

import app.account.ui.FeedView
import app.adapter.FeaturedUsersDelegate
import app.adapter.SeeMoreDelegate
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.blocklist.MuteListManager
import app.core.AnalyticsTracker
import app.core.DrmKeysConsumer.composeWithDrmRetry
import app.core.MediaExtractorFactory.composeSingle
import app.core.applySchedulers
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.UserRepository
import app.event.FeedDeletedEvent
import app.feed.resource.FeedLikeHandler
import app.feed2.FeedRepositoryImpl
import app.lifecycle.addTo
import app.model.holder.FeedHolder
import app.model.holder.LikeableHolder
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.player.PlayerController
import app.support.LoadState
import app.util.time.DateUtils2.currentTimestamp
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.copyNewRef
import feed.adapter.FeedItemFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class FeedListPresenter3(
    open val view: FeedView,
    open val apiManager: ApiClient,
    open val currentUserManager: SessionManager,
    userLikedItemsManager: LikeSyncManager,
    private val playbackManager: PlayerController,
    open val followingListManager: UserRepository,
    eventTracker: AnalyticsTracker,
    feedViewsRecorder: FeedIdBuffer,
    open val likeFeedVisitor: FeedLikeHandler,
    open val auditionPlayer: PlaybackControl,
    open val feedInteractor: FeedRepositoryImpl,
    open val muteListManager: MuteListManager
) : BasePresenter<FeedView>(), FeedContract2, PlaybackListener {

    /**
     * Turns each Feed into a card in updateView; feeds it returns null for are dropped by
     * mapNotNull and get no card.
     */
    private val feedItemFactory = FeedItemFactory()
    /**
     * Some methods swap in a new list (removeFeedFromList, hideRefreshing) while replaceFeed
     * assigns into the current one, so a reference to the list kept from earlier may or may not
     * see later changes.
     */
    var feeds: MutableList<Feed> = mutableListOf()
    var users: MutableList<User> = mutableListOf()
    var userLoadState = LoadState.PREPAREING
    var feedLoadState = LoadState.PREPAREING

    abstract fun getPaginator(): Paginator<Feed>

    /**
     * Wraps the single id in a list before passing it to the views recorder.
     */
    override fun showMessage(feedIds: String) {
        feedInteractor.feedViewsRecorder.submitFeedIds(listOf(feedIds))
    }


    /**
     * A logged-out user gets the "Follow" error and no request is sent; the request's success and
     * failure are both ignored here.
     */
    override fun onUserFollowed(user: User) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Follow")
            return
        }
        followingListManager.followUser(user.id, true)
            .subscribe({

            }, {

            })
            .addTo(this)
    }

    override fun onUserUnfollowed(user: User) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Follow")
            return
        }
        followingListManager.unfollowUser(user.id)
            .subscribe({}, {

            })
            .addTo(this)
    }

    /**
     * The order matters: the list is cleared and the paginator reset before hideLoading, so the
     * next load starts from the top of an empty list.
     */
    override fun showEmptyState() {
        feeds.clear()
        getPaginator().reset()
        hideLoading()
    }

    /**
     * Does nothing when no feed has that id. The list is copied before the removal, so a list
     * taken from feeds earlier keeps the removed feed.
     */
    fun removeFeedFromList(feed: Feed) {
        val index = feeds.indexOfFirst { it.id == feed.id }
        if (index != -1) {
            feeds = feeds.toMutableList().apply { removeAt(index) }
            Paginator.previousPage(getPaginator())
            updateView()
        }
    }


    /** Loads the next page; [showEmptyState] resets the paginator first for a load from the top. */
    override fun hideLoading() {
        // The state is set before the view update so the loading card is shown while the page
        // loads.
        feedLoadState = LoadState.PREPAREING
        updateView()
        getPaginator().load()
    }

    /**
     * While the reload runs, users is empty, so updateView shows no featured users card until the
     * response arrives.
     */
    override fun resetFeeds() {
        users.clear()
        loadFeaturedUsers()
    }

    override fun onProgress(progress: Float, duration: Float, sessionProgress: Float, uri: String) {
        // Negative progress values are ignored and leave the feed unchanged.
        if (progress >= 0) {
            updateLiveAudioProgress(uri, progress, duration)
        }
    }

    override fun onReady() {
    }

    fun loadFeaturedUsers() {
        userLoadState = LoadState.PREPAREING
        updateView()
        apiManager.endpoint
            .getFeaturedUsers()
            .map { UserListResponseList.fromUserListResponse(it) }
            .applySchedulers()
            .compose(composeWithDrmRetry())
            .compose(composeSingle())
            .subscribe({
                // An empty response leaves users as it was; the EMPTY state means updateView adds
                // no featured users card anyway.
                if (it.isEmpty()) {
                    userLoadState = LoadState.EMPTY

                } else {
                    users = it.toMutableList()

                    userLoadState = LoadState.FETCHED
                }
                updateView()
            }, {
                // On failure updateView shows the featured users card with its Loading content,
                // not the users.
                userLoadState = LoadState.ERROR
                updateView()
            }).addTo(this)
    }

    /**
     * Recomputes isMutedUser on every feed's comments from the current mute states; feeds without
     * comments keep their object. For commenters a and b with mute map {a: true}, a's comment
     * becomes muted, b's does not, and a comment with no user is not muted.
     */
    override fun hideRefreshing() {

        val newFeeds: MutableList<Feed> = feeds.toMutableList()
        feeds.forEachIndexed { index, feed ->
            val comments = feed.comments
            if (comments != null) {
                val muteCheckMap: Map<String, Boolean> =
                    muteListManager.getMuteStates(comments.mapNotNull { it.user?.id })
                // A new feed object is built so the list entry changes identity rather than being
                // edited in place.
                val newFeed = feed.copyNewRef()
                newFeed.comments =
                    comments.map { comment -> comment.copy(isMutedUser = muteCheckMap[comment.user?.id] ?: false) }
                newFeeds[index] = newFeed
            }
        }
        feeds = newFeeds
        updateView()
    }

    /**
     * Progress 0 also clears isPlaying in updateLiveAudioProgress; secondsLeft is set to -1.
     */
    override fun onEnded() {
        val currentUri = auditionPlayer.getUri()
        if (currentUri != null) {
            updateLiveAudioPlaying(currentUri, false)
            updateLiveAudioProgress(currentUri, 0f, -1f)
        }
        auditionPlayer.stop()
    }

    private fun updateLiveAudioPlaying(uri: String, isPlaying: Boolean) {
        // Only the first live audio feed whose file equals the uri is updated.
        val index = feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == uri }
        if (index != -1) {
            val feed = feeds[index] as? LiveAudioFeed ?: return
            replaceFeed(feed.copy(content = feed.content?.copy(actionObject = feed.content?.actionObject?.copy(isPlaying = isPlaying))))
        }
    }

    /**
     * Matches by id and does nothing when the feed is absent, so events for feeds outside this
     * list cause no view update.
     */
    fun replaceFeed(feed: Feed) {
        val index = feeds.indexOfFirst { it.id == feed.id }
        if (index != -1) {
            // keep the comments already listed for this feed
            if (feed.comments == null) {
                feed.comments = feeds[index].comments
            }

            feeds[index] = feed

            updateView()
        }
    }

    /**
     * The fetched feed is not used and errors are ignored; the list is not changed here.
     */
    fun fetchFeedById(id: String) {
        feedInteractor.apiManager.fetchFeed(id)
            .applySchedulers()
            .compose(composeWithDrmRetry())
            .subscribe({

            }, {

            }).addTo(this)
    }

    private fun updateLiveAudioProgress(
        uri: String,
        progress: Float,
        duration: Float
    ) {
        val index =
            feeds.indexOfFirst { it is LiveAudioFeed && it.content?.actionObject?.file == uri } //find the pending feed
        if (index != -1) {
            val feed = feeds[index] as? LiveAudioFeed ?: return
            // The playing flag follows the progress: 0 gives false and 0.5 gives true.
            val isPlaying = progress > 0
            replaceFeed(feed.copy(content = feed.content?.copy(actionObject = feed.content?.actionObject?.copy(
                progress = progress,
                secondsLeft = duration,
                isPlaying = isPlaying
            ))))
        }
    }

    override fun startPlayback(playableItem: PlayableItem) {
        // Other PlayableItem types fall through and start nothing.
        when (playableItem) {
            is Song -> feedInteractor.playSong(playableItem)
            is Playlist -> feedInteractor.playPlaylist(playableItem)
            is Album -> feedInteractor.playAlbum(playableItem)
        }

    }

    fun updateView() {
        if (feedLoadState == LoadState.ERROR) {
            // An error state replaces every card with a single reload card; the timestamp gives
            // each new reload item a fresh value.
            view.showCards(listOf(ReloadAdapter.ReloadItem(currentTimestamp())))
            return
        }
        val cards = feeds.mapNotNull { feed ->
            feedItemFactory.createFeedItem(feed)
        }
        val cardList = cards.toMutableList()
        // the featured users card goes after at most eight feeds
        val usersIndex = if (cardList.size < 9) cardList.size else 8
        when (userLoadState) {
            LoadState.ERROR -> {
                cardList.add(
                    usersIndex, FeaturedUsersDelegate.FeaturedUsersItem(
                        FeaturedUsersDelegate.FeaturedUsersItem.FeaturedUsersContent.Loading
                    )
                )
            }
            // While reloading, users from an earlier load are still shown if there are any.
            LoadState.PREPAREING, LoadState.FETCHED -> {
                if (users.isNotEmpty()) {
                    cardList.add(
                        usersIndex, FeaturedUsersDelegate.FeaturedUsersItem(
                            FeaturedUsersDelegate.FeaturedUsersItem.FeaturedUsersContent.Success(users.toList())
                        )
                    )
                }
            }
            LoadState.EMPTY -> {
            }
            else -> {
            }
        }
        // The footer is a loading card while a page loads and a see-more card once one is fetched.
        // For example, 12 feed cards with users and feeds both fetched give 14 cards: users at
        // index 8 and see-more last.
        when (feedLoadState) {
            LoadState.PREPAREING -> {
                cardList.add(LoadingAdapter.LoadingAdapterItem())
            }

            LoadState.FETCHED -> {
                cardList.add(SeeMoreDelegate.Item())
            }
            LoadState.ERROR -> {
            }
            LoadState.EMPTY -> {
            }
            else -> {
            }
        }
        view.showCards(cardList.toList())

    }

    /**
     * Needs a login; a user who still needs phone verification only has the progress hidden and
     * sees no feed.
     */
    override fun showFeedMenu(feed: Feed) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Comment")
            return
        }
        if (currentUserManager.needsPhoneVerification()) {
            view.hideProgress()
            return
        }

        view.showFeed(feed)
    }

    /**
     * The feed is removed from the list only after deleteFeed succeeds; on failure the list is
     * unchanged.
     */
    override fun openFeed(feed: Feed) {
        feedInteractor.deleteFeed(feed.id)
            .subscribe({
                removeFeedFromList(feed)
            }, {

            })
            .addTo(this)
    }

    override fun showPollResult(feed: PollFeed, pollId: String, choiceId: String) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Vote poll feed")
            return
        }

        feedInteractor.apiManager.voteOnPoll(pollId, choiceId)
            .applySchedulers()
            .compose(composeWithDrmRetry())
            .subscribe({
                // The poll the vote returns replaces the feed's poll, so the row shows the vote.
                replaceFeed(feed.copy(content = feed.content?.copy(actionObject = it)))
            }, {
                // On failure the feed as passed in is put back, so the row keeps its state from
                // before the vote.
                replaceFeed(feed)
            }).addTo(this)
    }

    override fun showLikeState(feed: Feed) {
        if (!currentUserManager.isLoggedIn()) {
            view.showError("Like")
            return
        }
        // The like itself is carried out by likeFeedVisitor through the feed's accept.
        feed.accept(likeFeedVisitor)

    }

    /**
     * The result and any error are ignored; list changes come through the LikeableHolder event.
     */
    override fun setFeedLiked(feed: Feed, like: Boolean) {
        feedInteractor.getFeed(feed.id, like)
            .subscribe({

            }, {

            })
            .addTo(this)
    }

    override fun onAttach() {
        EventBus.getDefault().register(this)
        // Each emission of the login flow clears the list and reloads it from the first page.
        currentUserManager.loggedInFlow.onEach {
            showEmptyState()
        }.launchIn(scope)
        followingListManager.getFollowingState()
            .onEach { statueMap ->
                if (users.isNotEmpty()) {
                    // isFollow is true exactly when the user's id is a key in the emitted map;
                    // nothing is done while users is empty.
                    val listOf = users.map {
                        it.copy(
                            isFollow = statueMap.containsKey(it.id)
                        )
                    }
                    users = listOf.toMutableList()
                    updateView()
                }

            }
            .launchIn(scope)

    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)

        // Stops any page load still running so it cannot change the list after detach.
        getPaginator().cancel()
        auditionPlayer.removeListener(this)
        // The feed's playing flag is cleared before playback stops, so the row does not stay in
        // its playing state.
        val currentUri = auditionPlayer.getUri()
        if (currentUri != null) {
            updateLiveAudioPlaying(currentUri, false)
            auditionPlayer.stop()
        }
    }

    @Subscribe
    fun onFeedStateChangedEvent(event: FeedHolder) {
        // A feed pinned to its author's profile takes the pin from the author's other feeds.
        if (event.feed.onTop == true) feeds.filter { it.user?.id == event.feed.user?.id }.forEach { it.onTop = false }
        // The cleared pins are set in place on the feeds in the list; if the event's feed is not
        // in the list, replaceFeed does not refresh the view, and those changes show only on a
        // later update.
        replaceFeed(event.feed)
    }

    @Subscribe
    fun onFeedDeleted(event: FeedDeletedEvent) = removeFeedFromList(event.feed)

    @Subscribe
    fun onLikeStateChanged(event: LikeableHolder) {
        // Likeables other than feeds are ignored.
        val liked = event.likeable as? Feed ?: return
        if (feeds.firstOrNull { feed ->
                feed.id == liked.id
            } != null) {
            replaceFeed(liked)
        }
    }

    override fun removeFeed(feed: Feed) {
        // Only a live audio feed whose file is the one loaded in auditionPlayer stops playback;
        // other feeds are left alone.
        if (feed is LiveAudioFeed) {
            val feedUri = feed.content?.actionObject?.file ?: ""
            if (feedUri == auditionPlayer.getUri()) {
                auditionPlayer.stop()
                updateLiveAudioPlaying(feedUri, false)
            }
        }
    }

    override fun onPaused(uri: String) {
        updateLiveAudioPlaying(uri, false)
    }

    override fun showError(uri: String) {
        // The loaded uri acts as a toggle, pausing if it is playing and resuming if not; a
        // different uri pauses the current audio, then loads and plays the new one. The listener
        // is set again each time playback starts.
        if (uri == auditionPlayer.getUri()) {
            if (auditionPlayer.isPlaying()) {
                auditionPlayer.pause()
                updateLiveAudioPlaying(uri, false)
            } else {
                auditionPlayer.play()
                auditionPlayer.setListener(this)
                updateLiveAudioPlaying(uri, true)
            }
        } else {
            auditionPlayer.pause()
            auditionPlayer.load(uri, null)
            auditionPlayer.play()
            auditionPlayer.setListener(this)
            updateLiveAudioPlaying(uri, true)
        }
    }

}
