/*
 * Shows one user's feed posts in a scrolling list and turns taps on each kind of row into
 * navigation, dialogs or presenter calls. newInstance puts a User in the arguments. onViewCreated
 * reads that user, binds it to the injected presenter, and wires the RecyclerView, the load-more
 * helper, the scroll listener and pull-to-refresh before calling onAttach and then showFeeds. The
 * presenter sends rows back through showItems into one DelegateAdapter, and every row delegate
 * reports its taps back to this fragment as its listener. Video, comment and post-editing screens
 * are started through result launchers so the presenter receives their outcome, and hiding or
 * stopping the fragment pauses playback.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import android.app.Activity.RESULT_OK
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
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentFeedListBinding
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
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity.ImageLauncher
import app.account.ui.LikesFragment
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.adapters.PlayableListFragment
import app.comments.ui.CommentFragment
import app.comments.ui.ConfirmClickListener
import app.common.callback.VenueActivityFragment
import app.core.AvatarShape
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.core.ImageCategory
import app.display.FeedDisplay
import app.lorderio.SongDetailFragment
import app.feed.list.FeedListContract
import app.feed.top.FeedAction
import app.feed.top.UserFeedListView
import app.feed.top.HiltFeedItemFragmentBase
import app.model.holder.LabelState
import app.share.ShareAction
import app.support.DialogUtils
import app.support.ExportTarget
import app.support.LoadMoreHelper
import app.support.MerchandiseDialog
import app.ui.anim.ContextHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setVisible
import app.util.setVisibleState
import app.util.showFeedDialog
import dagger.hilt.android.AndroidEntryPoint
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
 * Hilt injects the presenter when the fragment attaches, so it is ready before onCreateView and
 * onViewCreated use it.
 */
@AndroidEntryPoint
class FeedListFragment : HiltFeedItemFragmentBase(), UserFeedListView, TextFeedAdapterDelegate.TextFeedListener,
    VideoFeedAdapter.VideoFeedListener, FeedImageDelegateAdapter.FeedImageListener,
    VenueActivityAdapterDelegate.VenueActivityListener, RepostFeedAdapter.Listener,
    PublishFeedAdapter.Listener, LiveAudioFeedAdapter.LiveAudioListener, ReloadAdapter.ReloadListener,
    PollFeedAdapter.PollListener, MerchandiseFeedAdapter.MerchandiseListener,
    DrawFeedDelegateAdapter.DrawFeedListener {

    /**
     * Central collaborator: list loading, playback, voting and every activity result are delegated
     * to it, and it calls back through the UserFeedListView methods below.
     */
    @Inject
    lateinit var presenter: FeedListContract

    /**
     * showFeed and editFeed store the feed they open under this key in the fragment's arguments,
     * so that feed is kept with the arguments while the launched activity runs.
     */
    private val feedArgumentKey = "KEY_FEED"

    /**
     * Assigned only in onViewCreated, and only when a user argument is present, so reset must not
     * run before that point.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Set in onCreateView. Every view access in this fragment goes through it, so those accesses
     * belong between onCreateView and onDestroyView.
     */
    var binding by LifecycleAwareViewBinding<FragmentFeedListBinding>(null)

    // One config shared by all feed delegates
    private val feedConfig = FeedDelegateAdapterConfig(true, true, enableShowPinTopMenuItem = true, enableShowTopFeedTag = false)

    /**
     * Built once when the fragment is constructed, before any view exists, so the same adapter is
     * reattached each time the view is recreated. Every feed delegate gets this fragment as its
     * listener and the shared feedConfig.
     */
    private val adapter = DelegateAdapter.Builder()
        .addDelegate(LoadingAdapter())
        .addDelegate(ReloadAdapter(this))
        .addDelegate(SeeMoreDelegate(null))
        .addDelegate(TextFeedAdapterDelegate(this, feedConfig))
        .addDelegate(VideoFeedAdapter(this, feedConfig))
        .addDelegate(FeedImageDelegateAdapter(this, feedConfig))
        .addDelegate(VenueActivityAdapterDelegate(this, feedConfig))
        .addDelegate(RepostFeedAdapter(this, feedConfig))
        .addDelegate(PublishFeedAdapter(this, feedConfig))
        .addDelegate(LiveAudioFeedAdapter(this, feedConfig))
        .addDelegate(PollFeedAdapter(this, feedConfig))
        .addDelegate(MerchandiseFeedAdapter(this, feedConfig))
        .addDelegate(DrawFeedDelegateAdapter(this, feedConfig))
        .build()

    /**
     * The launchers are property initializers because registerForActivityResult must be called
     * before the fragment is created. Each one reports to the presenter whether the result was
     * RESULT_OK, along with the returned intent.
     */
    private val videoPlayerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onVideoPlayerResultOk(it.resultCode == RESULT_OK, it.data)
        }

    private val sendCommentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onSendCommentResultOk(it.resultCode == RESULT_OK, it.data)
        }
    /**
     * Unlike the other two launchers, this one is public and reads the result through safe calls.
     */
    val postFeedLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onPostFeedResultOk(it?.resultCode == RESULT_OK, it?.data)
        }

    companion object Factory {

        private const val KEY_USER = "KEY_USER"

        /**
         * The only shown way to build this fragment. The user is parcelled into the arguments,
         * where onViewCreated reads it back.
         */
        fun newInstance(user: User) = FeedListFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_USER, user) }
            // Appends the user id to the class name, so each user's list gets its own name; for
            // example, a user with id 42 ends in "FeedListFragment42".
            className = FeedListFragment::class.java.name + user.id
        }
    }

    /**
     * Handed to LoadMoreHelper, which holds it; each call asks the presenter for the next page.
     */
    private val scrollListener: () -> Unit = { presenter.loadMoreFeeds() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with presenter.onAttach in onViewCreated, so the presenter stops using this view once
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    /**
     * On hide, releases the video players of the rows now on screen and pauses playback; on show,
     * refreshes comment likes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            val layoutManager = binding.commentRecyclerview.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Only the rows between the first and last visible positions are scanned, so video
            // holders that are off screen are not released here.
            if (first <= last) {
                (first..last).forEach { index ->
                    val viewHolder = binding.commentRecyclerview.findViewHolderForLayoutPosition(index)
                    if (viewHolder is VideoFeedAdapter.VideoViewHolder) {
                        viewHolder.release2()
                    }
                }
            }

            presenter.pausePlayback()
            presenter.registerAudition()
        } else {
            presenter.updateCommentLikes()
        }
    }

    /**
     * Pauses playback the same way as a hide, so audio also stops when the whole screen goes to
     * the background.
     */
    override fun onStop() {
        super.onStop()
        presenter.pausePlayback()
        presenter.registerAudition()
    }

    /**
     * Intentionally empty: setup happens in onViewCreated instead.
     */
    override fun onFragmentStart() {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // All view setup and the presenter attach happen only when a User was passed in. Without
        // one, the list stays unbound and the presenter is never attached.
        arguments?.getParcelable<User>(KEY_USER)?.let { user ->
            presenter.bindUser(user)
            baseActivity.applyStatusBarPadding(binding.fragmentCommentAppbar)
            binding.fragmentCommentAppbar.apply {
                setNavigationOnClickListener { goBack() }
                // Formats the user_feed string with the user's nickname, which may be null when
                // the user has no profile.
                title = getString(R.string.user_feed, user.profile?.nickname)
            }

            // The send button becomes a create button; setRefreshing decides whether it is visible
            // and clickable.
            binding.commentSendButton.setImageResource(R.drawable.ic_create_white_24px)

            with(binding.commentRecyclerview) {
                setVisible()
                layoutManager = LinearLayoutManager(baseActivity)
                adapter = this@FeedListFragment.adapter

                // LoadMoreHelper gets the paging callback and this list. reset() later clears its
                // isLoading flag.
                loadMoreHelper = LoadMoreHelper(scrollListener, this)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // On IDLE, gathers the URIs of the live audio rows now visible. For
                        // example, if rows 3 to 6 are visible and rows 4 and 6 are live audio with
                        // URIs, the presenter gets those two URIs in row order; rows whose URI is
                        // null are left out. Dragging gives the list focus, and any other state
                        // clears it.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                val first = layoutManager.findFirstVisibleItemPosition()
                                val last = layoutManager.findLastVisibleItemPosition()
                                val urls = arrayListOf<String>()
                                if (first <= last) {
                                    (first..last).forEach { index ->
                                        val viewHolder = recyclerView.findViewHolderForLayoutPosition(index)
                                        if (viewHolder is LiveAudioFeedAdapter.LiveAudioViewHolder) {
                                            val url = viewHolder.viewBinding.audio.uri
                                            url?.let { urls.add(url) }
                                        }
                                    }
                                }
                                // Called even with an empty list, so the presenter also learns
                                // when no live audio row is on screen.
                                presenter.onVisibleUrisChanged(urls)
                                clearFocus()
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> recyclerView.requestFocus()
                            else -> recyclerView.clearFocus()
                        }
                    }
                })
            }

            // The presenter gets the list itself, in addition to the rows it pushes through
            // showItems.
            presenter.setRecyclerView(binding.commentRecyclerview)
            binding.commentSwipeRefresh.setOnRefreshListener {
                // Stops the spinner of the pull before the list is reloaded.
                binding.commentSwipeRefresh.isRefreshing = false
                presenter.refreshFeeds()
            }

            // Attaches before requesting feeds, so the first showItems call finds the presenter
            // attached.
            presenter.onAttach()
            presenter.showFeeds()
        }
    }

    override fun getScreenName(): String = "Feed list"

    override fun showItems(list: List<Entity2>) {
        // Every row goes to the adapter, a prize draw's DrawItem too, whose delegate takes it.
        @Suppress("UNCHECKED_CAST") adapter.submitList(list as List<DelegateAdapterItem>)
    }

    override fun onPlayableAction(playableItem: PlayableItem) {
        presenter.playItem(playableItem)
    }

    /**
     * Only songs and playable lists open a detail screen, with the tapped view as the shared
     * element; other playable types do nothing.
     */
    override fun onItemClick(view: View?, playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> addChildFragment(SongDetailFragment.newInstance(playableItem), sharedView = view)
            is PlayableList -> addChildFragment(PlayableListFragment.newInstance(playableItem), sharedView = view)
        }
    }

    override fun onFeedIgnored(feed: Feed) {
    }

    override fun onReloadClick() {
        presenter.refreshFeeds()
    }

    override fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String) {
        presenter.votePoll(feed, pollId, choiceId)
    }

    /**
     * Passes the current playback second, so the player activity can continue from the same point;
     * the result goes back to the presenter through videoPlayerLauncher.
     */
    override fun onFullscreenRequest(feed: VideoFeed, currentSecond: Float, fullscreen: Boolean) {
        VideoPlayerActivity.Starter.start(
                baseActivity,
                VideoPlayerActivity.VideoPlayerData(feed, currentSecond, fullscreen),
                videoPlayerLauncher
        )
    }

    /**
     * Toggles playback of the URI in the presenter instead of opening it in a browser.
     */
    override fun openUri(uri: String) {
        presenter.togglePlayback(uri)
    }

    /** A live audio row's play button toggles its audition, as a live audio link does. */
    override fun onLiveAudioClicked(id: String) = openUri(id)

    override fun onFeedIdClicked(url: String) {
        HybridWebViewActivity.UrlBuilder.start(baseActivity, url)
    }

    /**
     * Expects the feed's user to have a username and its content's action object to be a
     * DrawActionObject. If either is missing, the non-null assertions or the cast throw.
     */
    override fun onDrawFeedSelected(drawFeed: DrawFeed) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java).apply {
            putExtra(
                    "BUNDLE_KEY_INITIAL_URL",
                    HybridWebViewActivity.UrlBuilder.buildDrawUrl(
                            drawFeed.user!!.username!!,
                            (drawFeed.content!!.actionObject!! as DrawActionObject).id
                    )
            )
        }
        startActivity(intent)
    }

    /**
     * Logs the photo view, then opens the full-screen viewer on all of the post's images, starting
     * at the tapped index and tagged with this screen's navigation event id.
     */
    override fun onImageClicked(index: Int, images: List<FeedImage>) {
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)
        ImageLauncher.launchList(
            baseActivity,
            images.map { it.image },
            index,
            ContextHelper.getNavEventId(this).toString(),
            AvatarShape.ROUNDED_9DP
        )
    }

    override fun onVenueActivityClicked(venueActivity: VenueActivity) =
            addChildFragment(VenueActivityFragment.newInstance(venueActivity))

    override fun onMerchandiseSelected(merchandise: Merchandise) {
        MerchandiseDialog.showMerchandiseDialog(requireContext(), merchandise.shortLink)
    }

    /**
     * The presenter toggles the empty placeholder, typically when it has no rows to show.
     */
    override fun setEmptyViewVisible(isVisible: Boolean) {
        binding.commentEmptyView.root.setVisibleState(isVisible)
    }

    override fun setSubtitle(resString: String?) {
        AlertDialog.Builder(baseActivity)
            .setTitle(resString)
            .setMessage(null)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.commentSendButton.setVisibleState(isRefreshing)

        if (isRefreshing) {
            binding.commentSendButton.setOnClickListener {
                presenter.onFabClicked()
            }
        }
    }

    /**
     * Clears the load-more flag, so the next scroll near the end can request another page.
     */
    override fun reset() {
        loadMoreHelper.isLoading = false
    }

    override fun openUserDetail(user: User) {
        addChildFragment(UserProfileFragment.forUser(user))
    }

    /**
     * For published songs, albums and playlists, opens the likes of the published item, and does
     * nothing when it is absent. Every other feed opens its own likes.
     */
    override fun openFeedContent(feed: Feed) {
        when (feed) {
            is PublishSongFeed -> feed.content?.actionObject?.let { addChildFragment(LikesFragment.Factory.newInstance(it)) }
            is PublishAlbumFeed -> feed.content?.actionObject?.let { addChildFragment(LikesFragment.Factory.newInstance(it)) }
            is PublishPlaylistFeed -> feed.content?.actionObject?.let { addChildFragment(LikesFragment.Factory.newInstance(it)) }
            else -> addChildFragment(LikesFragment.Factory.newInstance(feed))
        }
    }

    /**
     * Same split as openFeedContent: published items open their comments, and other feeds open the
     * feed detail screen.
     */
    override fun openFeedTarget(feed: Feed) {
        when (feed) {
            is PublishSongFeed -> feed.content?.actionObject?.let { addChildFragment(CommentFragment.newInstance(it)) }
            is PublishAlbumFeed -> feed.content?.actionObject?.let { addChildFragment(CommentFragment.newInstance(it)) }
            is PublishPlaylistFeed -> feed.content?.actionObject?.let { addChildFragment(CommentFragment.newInstance(it)) }
            else -> addChildFragment(FeedDetailFragment.newInstance(feed))
        }
    }

    override fun openFeed(feed: Feed) {
        addChildFragment(FeedDetailFragment.newInstance(feed))
    }

    /**
     * Uses the feed's display URL as both the clip label and the clip text, then posts a label
     * event so the UI can confirm that the link was copied.
     */
    override fun copyFeedToClipboard(feed: Feed) {
        val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val feedDisplay = FeedDisplay(feed)
        val clip = ClipData.newPlainText(feedDisplay.url, feedDisplay.url)
        clipboard.setPrimaryClip(clip)
        EventBus.getDefault().post(LabelState(getString(R.string.feed_link_copied), false))
    }

    /**
     * Shares the feed as a link through ShareAction, with no extra target.
     */
    override fun showFeedDetails(feed: Feed) {
        ShareAction(eventTracker, feed, null).handle(baseActivity, ExportTarget.Link)
    }

    /**
     * A published song, playlist or album is commented on through its inner item, which may be
     * null. Any other feed is commented on directly. The result returns to the presenter through
     * sendCommentLauncher.
     */
    override fun showFeed(feed: Feed) {
        val selectedItem: Parcelable? = when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject
            }
            else -> feed
        }

        arguments?.putParcelable(feedArgumentKey, feed)
        val intent = Intent(baseActivity, SendCommentActivity::class.java).apply {
            putExtra("ITEM", selectedItem)
        }
        sendCommentLauncher.launch(intent)
    }

    /**
     * Opens the post editor on this feed; presenter.onPostFeedResultOk handles the result.
     */
    override fun editFeed(feed: Feed) {
        arguments?.putParcelable(feedArgumentKey, feed)
        val intent = Intent(baseActivity, PostFeedActivity::class.java).apply {
            putExtra("EDIT_FEED", feed)
        }
        postFeedLauncher.launch(intent)
    }

    /**
     * Shows the feed's action menu, wired back to this fragment with 0 as the extra argument.
     */
    override fun showFeedDialog(feed: Feed) {
        baseActivity.showFeedDialog(feed, FeedAction(this@FeedListFragment, feed, 0))
    }

    /**
     * A feed whose onTop is true gets the unpin dialog, and one whose onTop is false or null gets
     * the pin dialog. The listener receives true to pin and false to unpin. The dialog cannot be
     * dismissed from outside, so one of its buttons must be chosen.
     */
    override fun togglePinFeed(feed: Feed) {
        val isUnPin = feed.onTop == true
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(if (isUnPin) R.string.cancel_pin else R.string.pin_feed))
            .setMessage(resources.getString(if (isUnPin) R.string.cancel_pin_desc else R.string.pin_feed_desc))
            .setCancelable(false)
            .setPositiveButton(
                if (isUnPin) R.string.cancel_pin else R.string.pin_feed,
                ConfirmClickListener(this@FeedListFragment, feed, !isUnPin, 1)
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Opens the user's page in the hybrid web view, using a URL built from the user name.
     */
    override fun openUserPage(userName: String) {
        startActivity(
            Intent(context, HybridWebViewActivity::class.java).apply {
                putExtra("BUNDLE_KEY_INITIAL_URL", HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName))
            }
        )
    }

    override fun onFeedRemoved(feed: Feed) {
        presenter.likeFeed(feed)
    }

    override fun onFeedDismissed(feed: Feed) {
    }

    /**
     * Opens a child list of feeds filtered by this hashtag.
     */
    override fun openHashtag(hashtag: String) {
        addChildFragment(HashtagFeedListFragment.newInstance(hashtag))
    }

    override fun openProfile(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun onTopPostClicked(feed: Feed) {
        presenter.onFeedClicked(feed)
    }

    override fun canScrollUp(): Boolean = binding.commentRecyclerview.isAtTop()

    /**
     * Scrolls back to the first row each time the page is shown again.
     */
    override fun onPageShown() {
        binding.commentRecyclerview.smoothScrollToPosition(0)
    }

    override fun showError(resString: String) {
        DialogUtils.showFragmentLoginDialog(this, "Comment")
    }

    override fun hideLoading() {
        DialogUtils.showAlertDialog(baseActivity)
    }
}
