/*
 * Base fragment that shows a timeline of feed cards in a vertical RecyclerView and turns each card
 * callback into a presenter call, a child fragment, an activity launch or a dialog. Subclasses
 * supply the adapter and the presenter. onCreateView inflates the binding, and onViewCreated then
 * installs the layout manager, adapter and scroll listener, picks up the parent's callbacks and
 * calls presenter.onAttach. The loadingMore flag is shared with LoadMoreScrollListener, which sets
 * it, and enableLoadMore, which clears it, so only one load-more request is in flight at a time.
 */
package app.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.FeaturedUsersDelegate
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.adapters.PlayableListFragment
import app.association.listener.ForwardingCallback
import app.binding.FrameRecyclerBinding
import app.common.callback.VenueActivityFragment
import app.comments.ui.CommentFragment
import app.core.AvatarShape
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.core.ImageCategory
import app.display.FeedDisplay
import app.lorderio.SongDetailFragment
import app.feed.list.FeedContract2
import app.model.holder.LabelState
import app.share.ShareAction
import app.support.DialogUtils
import app.support.ExportTarget
import app.support.MerchandiseDialog
import app.ui.EditCallback
import app.ui.Refreshable
import app.ui.anim.ContextHelper
import app.ui.listener2.ReloadListener
import app.userprofile2.UserProfileFragment2
import app.util.addChildFragment
import app.util.isAtTop
import app.util.showFeedDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Implements the listener interface of every card delegate it hosts, so one instance can serve as
 * the callback for all of them; the card-specific methods below are reached only through those
 * delegates.
 */
@AndroidEntryPoint
abstract class BaseTimelineFeedFragment :
    HiltFragmentWithRouting(),
    FeedView,
    TextFeedAdapterDelegate.TextFeedListener,
    VideoFeedAdapter.VideoFeedListener,
    FeedImageDelegateAdapter.FeedImageListener,
    VenueActivityAdapterDelegate.VenueActivityListener,
    RepostFeedAdapter.Listener,
    PublishFeedAdapter.Listener,
    LiveAudioFeedAdapter.LiveAudioListener,
    ReloadAdapter.ReloadListener,
    PollFeedAdapter.PollListener,
    MerchandiseFeedAdapter.MerchandiseListener,
    DrawFeedDelegateAdapter.DrawFeedListener,
    SeeMoreDelegate.SeeMoreListener,
    FeaturedUsersDelegate.FeaturedUsersListener,
    ReloadListener {

    /**
     * Called in onViewCreated to install the RecyclerView adapter, and again on every showCards
     * call, which submits the cards to whatever adapter it returns.
     */
    abstract fun createAdapter(): DelegateAdapter

    /**
     * Receives user actions from the cards and list events such as load more, retry, refresh and
     * reload; onAttach is called at the end of onViewCreated and onDetach in onReloadRequested.
     */
    abstract val presenter: FeedContract2

    /**
     * Both parent callbacks are optional: they stay null when the parent fragment does not
     * implement the interface, and every use goes through a safe call.
     */
    private var parentListener: Refreshable? = null
    private var editCallback: EditCallback? = null

    /**
     * Key under which editFeed and showFeed store the last handled feed in this fragment's
     * arguments bundle.
     */
    private val feedKey = "KEY_FEED"
    /**
     * True from the moment the scroll listener asks for the next page until the presenter calls
     * enableLoadMore.
     */
    private var loadingMore = false

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, as the Activity Result API requires; it is passed to the full-screen video
     * player.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ForwardingCallback(this, 3)
    )
    /**
     * The setter is private, so only onCreateView replaces the binding.
     */
    var binding: FrameRecyclerBinding by LifecycleAwareViewBinding(this)
        private set

    override fun getScreenName(): String = "Timeline feed"

    override fun showLoading() {
        parentListener?.refresh()
    }

    override fun onFeedDismissed(feed: Feed) {
        presenter.removeFeed(feed)
    }

    override fun onFeedRemoved(feed: Feed) {
        presenter.showLikeState(feed)
    }

    override fun openUri(uri: String) {
        HybridWebViewActivity.UrlBuilder.start(baseActivity, uri)
    }

    /** The presenter asks for a login this way, naming the action that needs it. */
    override fun showError(loginMethodComment: String) {
        DialogUtils.showLoginDialog(this, loginMethodComment)
    }

    override fun showMessage(message: String?) {
        // Uses the message as the title with no body; both buttons have null listeners, so either
        // one only closes the dialog.
        AlertDialog.Builder(baseActivity)
            .setTitle(message)
            .setMessage(null)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun togglePinFeed(feed: Feed) {
        // A null onTop counts as not pinned, so the dialog offers pinning; only an explicit true
        // offers the unpin texts. The same flag chooses the title, message and button text and is
        // handed to FeedDialogClickListener.
        val pinOnTop = feed.onTop != true
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(if (pinOnTop) R.string.feed_alert_push_on_top else R.string.feed_alert_putdown))
            .setMessage(resources.getString(if (pinOnTop) R.string.feed_alert_push_on_top_message else R.string.feed_alert_putdown_message))
            .setCancelable(false)
            .setPositiveButton(
                if (pinOnTop) R.string.feed_alert_push_on_top else R.string.feed_alert_putdown,
                FeedDialogClickListener(this, feed, pinOnTop)
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun openFeed(feed: Feed) {
        addChildFragment(FeedDetailFragment.newInstance(feed))
    }

    override fun openUserDetail(user: User) {
        addChildFragment(UserProfileFragment2.newInstance(user))
    }

    override fun editFeed(feed: Feed) {
        // Creates the arguments bundle when none exists; otherwise it adds the feed to the
        // existing one and keeps its other entries.
        if (arguments == null) arguments = Bundle().apply {
            putParcelable(feedKey, feed)
        } else {
            arguments?.putParcelable(feedKey, feed)
        }
        startActivity(
            Intent(baseActivity, PostFeedActivity::class.java).apply {
                putExtra("EDIT_FEED", feed)
            }
        )
    }

    override fun openHashtag(hashtag: String) {
        addChildFragment(HashtagFeedListFragment.newInstance(hashtag))
    }

    override fun showFeedDialog(feed: Feed) {
        baseActivity.showFeedDialog(feed, FeedActionFunction(this, feed))
    }

    override fun copyFeedToClipboard(feed: Feed) {
        // The feed's url is used both as the clip label and as the copied text, and an EventBus
        // LabelState carrying the clipboard hint is posted afterwards.
        val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val display = FeedDisplay(feed)
        clipboard.setPrimaryClip(
            ClipData.newPlainText(display.url, display.url)
        )
        EventBus.getDefault()
            .post(LabelState(getString(R.string.clip_board_hint), false))
    }

    override fun showFeedDetails(feed: Feed) {
        ShareAction(eventTracker, feed, null).handle(
            baseActivity,
            ExportTarget.SystemShare
        )
    }

    override fun onTopPostClicked(feed: Feed) {
        presenter.showFeedMenu(feed)
    }

    override fun onFeedIgnored(feed: Feed) {
        presenter.showMessage(feed.id)
    }

    override fun openProfile(user: User) {
        addChildFragment(UserProfileFragment2.newInstance(user, null))
    }

    override fun openUserPage(userName: String) {
        startActivity(
            Intent(
                context,
                HybridWebViewActivity::class.java
            ).apply {
                putExtra(
                    "BUNDLE_KEY_INITIAL_URL",
                    HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName)
                )
            }
        )
    }

    override fun onSeeMoreClick() {
        editCallback?.onEditComplete()
    }

    override fun onUserFollowed(user: User) {
        // The method toggles: when isFollow is true it asks the presenter to unfollow, and when it
        // is false or null it asks it to follow.
        if (user.isFollow == true) {
            presenter.onUserUnfollowed(user)
        } else {
            presenter.onUserFollowed(user)
        }
    }

    override fun onUserUnfollowed(user: User) {
        addChildFragment(UserProfileFragment2.newInstance(user, null))
    }

    override fun onRetry() {
        presenter.resetFeeds()
    }

    override fun enableLoadMore() {
        // Reopens the one-shot gate in LoadMoreScrollListener so the next scroll near the end can
        // ask for another page.
        loadingMore = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            presenter.hideRefreshing()
        }
    }

    override fun canScrollUp(): Boolean = binding.recyclerView.isAtTop()

    override fun onPageShown() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun openFeedContent(feed: Feed) {
        // For the three publish feed types the likes screen opens on the published item, the
        // content's actionObject; if content or actionObject is null nothing opens. Any other feed
        // opens likes for the feed itself.
        if (feed is PublishSongFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(LikesFragment.newInstance(it))
            }
        } else if (feed is PublishAlbumFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(LikesFragment.newInstance(it))
            }
        } else if (feed is PublishPlaylistFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(LikesFragment.newInstance(it))
            }
        } else {
            addChildFragment(LikesFragment.newInstance(feed))
        }
    }

    override fun openFeedTarget(feed: Feed) {
        // Publish feeds open comments on their actionObject and do nothing when it is null; any
        // other feed falls through to the feed detail screen.
        if (feed is PublishSongFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(CommentFragment.newInstance(it))
            }
        } else if (feed is PublishAlbumFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(CommentFragment.newInstance(it))
            }
        } else if (feed is PublishPlaylistFeed) {
            feed.content?.actionObject?.let {
                addChildFragment(CommentFragment.newInstance(it))
            }
        } else {
            addChildFragment(FeedDetailFragment.newInstance(feed))
        }
    }

    override fun onFeedIdClicked(url: String) {
        HybridWebViewActivity.UrlBuilder.start(baseActivity, url)
    }

    override fun onFullscreenRequest(feed: VideoFeed, currentSecond: Float, isPlaying: Boolean) {
        // Passes the current playback second and play state so the player can continue from the
        // same point; the result comes back through launcher.
        VideoPlayerActivity.Starter.start(
            baseActivity,
            VideoPlayerActivity.VideoPlayerData(feed, currentSecond, isPlaying),
            launcher
        )
    }

    override fun onReloadRequested() {
        // Detaches the presenter and then clears every view in the container.
        presenter.onDetach()
        binding.container.removeAllViews()
    }

    override fun onVenueActivityClicked(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String) {
        presenter.showPollResult(feed, pollId, choiceId)
    }

    /** Plays or pauses the live audio at this uri. */
    override fun onLiveAudioClicked(id: String) = presenter.showError(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Vertical and not reversed, so position 0 is the top; onPageShown scrolls back to it
            // and LoadMoreScrollListener relies on this layout manager type.
            recyclerView.layoutManager = LinearLayoutManager(
                baseActivity,
                LinearLayoutManager.VERTICAL, false
            )
            recyclerView.adapter = createAdapter()
            recyclerView.addOnScrollListener(
                LoadMoreScrollListener(
                    recyclerView,
                    this@BaseTimelineFeedFragment
                )
            )
        }
        // Assigned here as well as in onCreate because onDestroyView nulls both fields, and
        // onCreate does not run again when only the view is recreated. A parent that does not
        // implement the interface leaves the field null.
        parentListener = parentFragment as? Refreshable
        editCallback = parentFragment as? EditCallback
        // Comes last so the presenter attaches only after the adapter and scroll listener are in
        // place.
        presenter.onAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        if (parent != null) {
            if (parent is Refreshable) {
                parentListener = parent
            }
            if (parent is EditCallback) {
                editCallback = parent
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before onViewCreated, which reads binding, so this assignment must happen first.
        binding = FrameRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the parent references with the view; onViewCreated assigns them again if a new
        // view is created.
        parentListener = null
        editCallback = null
    }

    override fun onFragmentStart() {
    }

    override fun onRefresh() {
        presenter.showEmptyState()
    }

    override fun onReloadClick() {
        presenter.showEmptyState()
    }

    override fun onImageClicked(position: Int, images: List<FeedImage>) {
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)
        // Each FeedImage is mapped to its image field in the same order, so position still indexes
        // the tapped image in the new list.
        FullScreenImageActivity.ImageLauncher.launchList(
            baseActivity,
            images.mapTo(ArrayList()) { it.image },
            position,
            ContextHelper.newKey(this).toString(),
            AvatarShape.ROUNDED_9DP
        )
    }

    override fun onItemClick(view: View?, playableItem: PlayableItem) {
        // The when has no else branch, so a PlayableItem that is neither a Song nor a PlayableList
        // is ignored.
        when (playableItem) {
            is Song -> addChildFragment(SongDetailFragment.newInstance(playableItem), view = view)
            is PlayableList -> addChildFragment(
                PlayableListFragment.newInstance(playableItem),
                view = view
            )
        }
    }

    override fun onPlayableAction(playableItem: PlayableItem) {
        presenter.startPlayback(playableItem)
    }

    override fun onMerchandiseSelected(merchandise: Merchandise) {
        MerchandiseDialog.showMerchandiseDialog(
            requireContext(),
            merchandise.shortLink

        )
    }

    override fun onDrawFeedSelected(drawFeed: DrawFeed) {
        startActivity(
            Intent(
                baseActivity,
                HybridWebViewActivity::class.java
            ).apply {
                // Requires a non-null user with a non-null username and non-null content whose
                // actionObject is a DrawActionObject; otherwise the !! or the cast throws before
                // the activity starts.
                HybridWebViewActivity.UrlBuilder.buildDrawUrl(
                    drawFeed.user!!.username!!,
                    (drawFeed.content!!.actionObject as DrawActionObject).id
                )
                    .let { url ->
                        putExtra("BUNDLE_KEY_INITIAL_URL", url)
                    }
            }
        )
    }

    override fun hideProgress() {
        DialogUtils.showAlertDialog(baseActivity)
    }

    override fun showFeed(feed: Feed) {
        // Publish feeds send their published item, which may be null, as the ITEM extra; every
        // other feed sends itself. The activity is started in every case.
        val target: Parcelable? = when (feed) {
            is PublishSongFeed -> feed.content?.actionObject
            is PublishPlaylistFeed -> feed.content?.actionObject
            is PublishAlbumFeed -> feed.content?.actionObject
            else -> feed
        }

        if (arguments == null) arguments = Bundle().apply {
            putParcelable(feedKey, feed)
        } else {
            arguments?.putParcelable(feedKey, feed)
        }
        startActivity(Intent(baseActivity, SendCommentActivity::class.java).apply {
            putExtra("ITEM", target)
        })
    }

    override fun showCards(cards: List<Entity2>) {
        // Loading, featured-user and see-more rows are rows of this adapter too, beside the feeds.
        @Suppress("UNCHECKED_CAST") createAdapter().submitList(cards as List<DelegateAdapterItem>)
    }

    /**
     * Holds the RecyclerView it was built for and reads that view's layout manager, not the rv
     * parameter. The cast below requires a LinearLayoutManager, which onViewCreated installs.
     */
    class LoadMoreScrollListener(
        private val view: RecyclerView,
        private val fragment: BaseTimelineFeedFragment
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // Reacts only to forward scrolling; scrolling back toward the top never triggers a
            // request.
            if (dx > 0 || dy > 0) {
                val layoutManager = view.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                val bufferItemCount = 2
                // Fires when at most two items lie past the last visible one. With 20 items and
                // the last visible at index 18, 20 - 18 = 2 triggers; with the last visible at
                // index 17, 3 does not.
                if (itemCount - lastVisibleItemPosition <= bufferItemCount) {
                    // Acts as a one-shot gate. Once set, no further request is made until enableLoadMore
                    // clears the flag.
                    if (!fragment.loadingMore) {
                        // Set before the presenter call, so further scroll events in the same
                        // burst pass the gate check as blocked.
                        fragment.loadingMore = true
                        fragment.presenter.hideLoading()
                    }
                }
            }
        }
    }
}
