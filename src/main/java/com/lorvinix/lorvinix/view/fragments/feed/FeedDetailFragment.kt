package com.lorvinix.lorvinix.view.fragments.feed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LikesFragment
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapters.PlayableListFragment
import app.common.callback.VenueActivityFragment
import app.core.AvatarShape
import app.core.DelegateAdapterItem
import app.core.ImageCategory
import app.display.FeedDisplay
import app.feed.list.FeedPresenter
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.comment4.FansNameAdapter
import app.core.Entity2
import app.feed.list.FeedCallbacks
import app.feed.top.FeedFunction
import app.feed.top.FeedOptionListener
import app.feed.top.FeedResultHandler
import app.feed.top.HiltFeedFragmentBase
import app.feed.top.TopFeedContract
import app.feed.top.TopFeedView
import app.lorderio.SongDetailFragment
import app.model.holder.LabelState
import app.share.ShareAction
import app.support.ExportTarget
import app.support.LoadMoreHelper
import app.support.LoadState
import app.support.MerchandiseDialog
import app.ui.anim.ContextHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.showFeedDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.Likeable
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import feed.adapter.FeedDelegateAdapterConfig
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Detail page of one feed: the feed passed to [Factory.newInstance] as its first row, then its
 * comment count and comments, with the comment toolbar, refresh and send button of the comment
 * screens. [presenter] loads the feed and its comments and runs what the feed row offers (like,
 * vote, play, audition); [presenter4] runs the feed's own menu actions, deleting and pinning.
 */
class FeedDetailFragment : HiltFeedFragmentBase(), TopFeedContract, TopFeedView,
    TextFeedAdapterDelegate.TextFeedListener,
    VideoFeedAdapter.VideoFeedListener,
    FeedImageDelegateAdapter.FeedImageListener,
    VenueActivityAdapterDelegate.VenueActivityListener,
    RepostFeedAdapter.Listener,
    PublishFeedAdapter.Listener,
    LiveAudioFeedAdapter.LiveAudioListener,
    PollFeedAdapter.PollListener,
    MerchandiseFeedAdapter.MerchandiseListener,
    DrawFeedDelegateAdapter.DrawFeedListener,
    ReloadAdapter.ReloadListener {

    @Inject
    lateinit var presenter: FeedPresenter

    override fun getPresenter(): app.comment.CommentView = presenter

    @Inject
    lateinit var presenter4: FeedCallbacks

    /**
     * The rows of the page: the feed in the row of its kind (without its comment preview), the
     * comments, their count, the fans-only note and the loading and reload rows.
     */
    val adapter3: DelegateAdapter = DelegateAdapter.Builder().apply {
        val config = FeedDelegateAdapterConfig(showComment = false, showBottomDivider = false, enableShowPinTopMenuItem = true, enableShowTopFeedTag = false)
        addDelegate(LoadingAdapter())
        addDelegate(ReloadAdapter(this@FeedDetailFragment))
        addDelegate(TextFeedAdapterDelegate(this@FeedDetailFragment, config))
        addDelegate(VideoFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(FeedImageDelegateAdapter(this@FeedDetailFragment, config))
        addDelegate(VenueActivityAdapterDelegate(this@FeedDetailFragment, config))
        addDelegate(RepostFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(PublishFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(LiveAudioFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(PollFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(MerchandiseFeedAdapter(this@FeedDetailFragment, config))
        addDelegate(DrawFeedDelegateAdapter(this@FeedDetailFragment, config))
        addDelegate(CommentItems(this@FeedDetailFragment))
        addDelegate(CommentCountAdapter(this@FeedDetailFragment))
        addDelegate(FansNameAdapter())
    }.build()

    /** The full-screen video player hands its position back to the video row through this. */
    val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedResultHandler(this, 0)::onActivityResult)

    private var loadMoreHelper: LoadMoreHelper? = null

    override fun getScreenName(): String = "Feed detail"

    override fun onFragmentStart() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter3
        loadMoreHelper = LoadMoreHelper(handler, recyclerView, 3)

        presenter.onAttach()
        // Shows the feed and its comment count, sets up the send button, and asks for the first
        // page of comments through reloadFeeds when the viewer may read them.
        presenter.openComments(commentableItem)
    }

    override fun onLoadMore() {
        presenter.showProgress()
    }

    override fun showComments(list: List<Entity2>) {
        @Suppress("UNCHECKED_CAST") adapter3.submitList(list as List<DelegateAdapterItem>)
    }

    override fun showEmptyState() {
        // The page keeps its rows; only the load-more flag is cleared so the next page can load.
        loadMoreHelper?.isLoading = false
    }

    /**
     * The presenter calls this while it opens the page, before it sets up the comment pages; the
     * first page is asked for once that is done, like every later one.
     */
    override fun reloadFeeds() {
        recyclerView.post { onLoadMore() }
    }

    /** A set filter orders the comments as the toolbar filter does; none puts the default back. */
    override fun onFeedFilterChanged(feedList: String?) {
        if (feedList != null) onFilterClick() else onFilterReset()
    }

    /** The viewer may not read the comments: the page shows the feed and the fans-only note. */
    override fun showEmpty() {
        recyclerView.post { presenter.setRefreshing(false) }
    }

    /** The feed list presenter's rows: the feed is fetched again and its row rebuilt. */
    override fun showFeeds(newFeedList: List<Entity2>) {
        presenter.showEmptyState()
    }

    override fun hideLoading() {
        loadMoreHelper?.isLoading = false
    }

    override fun showState(state: LoadState) {
        setRetryVisible(state == LoadState.ERROR || state == LoadState.DISCONNECT)
    }

    override fun updateVideoData(videoPlayerData: VideoPlayerActivity.VideoPlayerData) {
        FeedResultHandler(this, 0).onActivityResult(
            ActivityResult(Activity.RESULT_OK, Intent().putExtra("VIDEO_DATA", videoPlayerData))
        )
    }

    /** Writes a comment on [feed]. */
    override fun onFeedSelected(feed: Feed) {
        openSendComment(feed, null)
    }

    override fun showMessage(message: String) {
        loginWith(message)
    }

    override fun setFilter(bundleExtra: String?) {
        AlertDialog.Builder(baseActivity).setTitle(bundleExtra)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun onRetry() {
        showLoginDialog()
    }

    // The feed row ----------------------------------------------------------------------------

    /** The page already shows this feed. */
    override fun openFeed(feed: Feed) {
        recyclerView.scrollToPosition(0)
    }

    /** The feed row leaving the screen changes nothing on this page. */
    override fun onFeedDismissed(feed: Feed) {}

    /** The row's like button. */
    override fun onFeedRemoved(feed: Feed) {
        presenter.showFeedDetail(feed)
    }

    override fun showFeedDetails(feed: Feed) {
        ShareAction(eventTracker, feed, null).handle(baseActivity, ExportTarget.Link)
    }

    /** Who liked the feed, or the item that a publish feed published. */
    override fun openFeedContent(feed: Feed) {
        if (feed is PublishFeed) {
            (feed.content?.actionObject as? Likeable)?.let { addChildFragment(LikesFragment.newInstance(it)) }
        } else {
            addChildFragment(LikesFragment.newInstance(feed))
        }
    }

    /** The row's comment button writes a comment on the feed. */
    override fun openFeedTarget(feed: Feed) {
        presenter.refreshComments()
    }

    override fun openUserDetail(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user))
    }

    override fun openUserPage(userName: String) {
        startActivity(Intent(context, HybridWebViewActivity::class.java)
            .putExtra("BUNDLE_KEY_INITIAL_URL", HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName)))
    }

    override fun openProfile(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    /** Asks before the feed is deleted. */
    override fun showFeedDialog(feed: Feed) {
        baseActivity.showFeedDialog(feed, { FeedFunction(this, feed, 0)() })
    }

    override fun onTopPostClicked(feed: Feed) {
        editFeed(feed)
    }

    override fun editFeed(feed: Feed) {
        startActivity(Intent(baseActivity, PostFeedActivity::class.java).putExtra("EDIT_FEED", feed))
    }

    /** The presenter records the feed's view once, when the page opens, not each time the row binds. */
    override fun onFeedIgnored(feed: Feed) {}

    /** Asks before the feed is pinned to, or taken off, the top of its author's feeds. */
    override fun togglePinFeed(feed: Feed) {
        val isPinning = feed.onTop != true
        AlertDialog.Builder(baseActivity)
            .setTitle(if (isPinning) R.string.feed_alert_push_on_top else R.string.feed_alert_putdown)
            .setMessage(if (isPinning) R.string.feed_alert_push_on_top_message else R.string.feed_alert_putdown_message)
            .setCancelable(false)
            .setPositiveButton(if (isPinning) R.string.feed_alert_push_on_top else R.string.feed_alert_putdown, FeedOptionListener(this, feed, isPinning))
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun openHashtag(hashtag: String) {
        addChildFragment(HashtagFeedListFragment.newInstance(hashtag))
    }

    /** A live audio link plays or pauses its audition. */
    override fun openUri(uri: String) {
        presenter.showItemError(uri)
    }

    override fun copyFeedToClipboard(feed: Feed) {
        val url = FeedDisplay(feed).url
        (baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(url, url))
        EventBus.getDefault().post(LabelState(getString(R.string.text_copy_to_clipboard), false))
    }

    override fun onFeedIdClicked(id: String) {
        HybridWebViewActivity.UrlBuilder.start(baseActivity, id)
    }

    override fun onFullscreenRequest(videoFeed: VideoFeed, currentSecond: Float, playing: Boolean) {
        VideoPlayerActivity.Starter.start(baseActivity, VideoPlayerActivity.VideoPlayerData(videoFeed, currentSecond, playing), videoLauncher)
    }

    override fun onImageClicked(position: Int, imageList: List<FeedImage>) {
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)
        FullScreenImageActivity.launchList(
            baseActivity, ArrayList(imageList.map { it.image }), position,
            ContextHelper.captureScreenshot(this).toString(), AvatarShape.ROUNDED_9DP
        )
    }

    override fun onVenueActivityClicked(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun onItemClick(view: View?, playable: PlayableItem) {
        when (playable) {
            is Song -> addChildFragment(SongDetailFragment.newInstance(playable), sharedElement = view)
            is PlayableList -> addChildFragment(PlayableListFragment.newInstance(playable), sharedElement = view)
        }
    }

    override fun onPlayableAction(playable: PlayableItem) {
        presenter.playFeedItem(playable)
    }

    override fun onLiveAudioClicked(id: String) = openUri(id)

    override fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String) {
        presenter.votePollItem(feed, pollId, choiceId)
    }

    override fun onMerchandiseSelected(merchandise: Merchandise) {
        MerchandiseDialog.showMerchandiseDialog(requireContext(), merchandise.shortLink)
    }

    override fun onDrawFeedSelected(feed: DrawFeed) {
        startActivity(Intent(baseActivity, HybridWebViewActivity::class.java).putExtra(
            "BUNDLE_KEY_INITIAL_URL",
            HybridWebViewActivity.UrlBuilder.buildDrawUrl(feed.user!!.username!!, feed.content!!.actionObject!!.id)
        ))
    }

    /** The reload row asks for the page of comments that failed again. */
    override fun onReloadClick() {
        onLoadMore()
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(feed: Feed): FeedDetailFragment = FeedDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("COMMENTABLEITEM", feed)
            }
            // One name per feed, so the pages of two feeds are told apart.
            className = FeedDetailFragment::class.java.name + feed.id
        }
    }
}
