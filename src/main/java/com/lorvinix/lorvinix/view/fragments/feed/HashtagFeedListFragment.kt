/*
 * Shows the feed posts for one hashtag in a refreshable list and sends each user action either to
 * the injected presenter or to a new child fragment or activity. newInstance stores the tag in the
 * arguments, onCreateView inflates the layout, and onViewCreated reads the tag back, builds the
 * list, then calls searchByHashtag, showLoading and onAttach on the presenter. The presenter then
 * drives the screen through the view methods such as showItems, hideLoading and
 * setEmptyViewVisible. Row delegates call the listener methods on this fragment, and those mostly
 * open screens. The fragment arguments hold both the hashtag and the last feed passed to showFeed
 * or editFeed.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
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

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import app.ui.ClickListenerAdapter
import app.ui.MultiCallbackAdapter
import app.ui.listeners.ActionClickHandler
import app.ui.anim.ContextHelper
import app.ui.anim.ActionInvoker
import app.feed.list.FeedContract
import app.lorderio.SongDetailFragment
import app.feed.top.HashtagFeedListView
import app.feed.top.FeedPageFragmentBase
import app.core.Entity
import app.core.DelegateAdapterItem
import app.core.ImageCategory
import app.core.AvatarShape
import app.support.MerchandiseDialog
import app.support.LoadMoreHelper
import app.support.ExportTarget
import app.support.DialogUtils
import app.adapter.SeeMoreDelegate
import app.adapter.LoadingAdapter
import app.adapter.DelegateAdapter
import app.adapter.ReloadAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.settings.CallbackAdapter
import app.common.callback.CallbackDispatcher
import app.common.callback.VenueActivityFragment
import app.userprofile2.UserProfileFragment
import app.display.FeedDisplay
import app.share.ShareAction
import app.model.holder.LabelState
import app.adapters.PlayableListFragment
import app.comments.ui.CommentFragment
import app.util.addChildFragment
import app.util.showFeedDialog
import app.util.applyStatusBarPadding
import app.util.setVisibleState
import app.util.setGoneOrVisible
import app.util.setVisible
import app.account.ui.LikesFragment
import app.binding.RefreshListBinding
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

/**
 * Implements one listener interface per row delegate type, so every delegate in the adapter can
 * use this fragment as its callback target.
 */
@AndroidEntryPoint
class HashtagFeedListFragment : FeedPageFragmentBase(), HashtagFeedListView, TextFeedAdapterDelegate.TextFeedListener,
    VideoFeedAdapter.VideoFeedListener, FeedImageDelegateAdapter.FeedImageListener, VenueActivityAdapterDelegate.VenueActivityListener,
    RepostFeedAdapter.Listener, PublishFeedAdapter.Listener, LiveAudioFeedAdapter.LiveAudioListener, ReloadAdapter.ReloadListener, PollFeedAdapter.PollListener,
    MerchandiseFeedAdapter.MerchandiseListener, DrawFeedDelegateAdapter.DrawFeedListener {

    companion object {
        private const val HASHTAG = "HASHTAG"

        /**
         * Each new page gets a className made of this class's name plus the tag, so pages for
         * different tags get different names; for the tag "jazz" the name ends in
         * "HashtagFeedListFragmentjazz".
         */
        fun newInstance(hashtag: String): HashtagFeedListFragment {
            val args = Bundle()
            args.putString(HASHTAG, hashtag)
            val fragment = HashtagFeedListFragment()
            fragment.arguments = args
            fragment.className = HashtagFeedListFragment::class.java.name + hashtag
            return fragment
        }
    }

    @Inject
    lateinit var presenter: FeedContract
    /**
     * One config object is shared by all feed delegates below: comments and bottom dividers are
     * shown, while the pin menu item and the top feed tag are turned off for every row type.
     */
    private val feedDelegateAdapterConfig = FeedDelegateAdapterConfig(showComment = true, showBottomDivider = true, enableShowPinTopMenuItem = false, enableShowTopFeedTag = false)
    private lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Set only in onViewCreated, from the HASHTAG argument, and compared against in openHashtag.
     */
    private lateinit var hashtag: String

    /**
     * Argument key under which showFeed and editFeed keep the feed they are handling.
     */
    private val feedKey = "KEY_FEED"

    /**
     * Built while the fragment object is constructed, before any view exists. Delegates get this
     * fragment as listener at that point, so callbacks that touch lateinit fields are safe only
     * once onViewCreated has run.
     */
    val adapter: DelegateAdapter = DelegateAdapter.Builder().apply {
        addDelegate(LoadingAdapter())
        addDelegate(ReloadAdapter(this@HashtagFeedListFragment))
        addDelegate(SeeMoreDelegate(null))
        addDelegate(TextFeedAdapterDelegate(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(VideoFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(FeedImageDelegateAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(VenueActivityAdapterDelegate(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(RepostFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(PublishFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(LiveAudioFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(PollFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(MerchandiseFeedAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
        addDelegate(DrawFeedDelegateAdapter(this@HashtagFeedListFragment, feedDelegateAdapterConfig))
    }.build()

    /**
     * Launchers are registered in field initializers, which keeps registerForActivityResult ahead
     * of the CREATED state as the Activity Result API requires. This one receives the result of
     * the full-screen video player started in onFullscreenRequest.
     */
    private val videoActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 3)
    )

    /**
     * Receives the result of SendCommentActivity launched by showFeed.
     */
    private val sendCommentActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiCallbackAdapter(this, 3)::onActivityResult
        )

    /**
     * Assigned in onCreateView. onHiddenChanged, onViewCreated and setEmptyViewVisible reach their
     * views through it, so they depend on the view having been created.
     */
    var binding: RefreshListBinding by LifecycleAwareViewBinding(null)

    /**
     * Handed to LoadMoreHelper in onViewCreated as its load-more callback.
     */
    private val onLoadMore = CallbackAdapter(this, 2)

    override fun onFragmentStart() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here (false), because the fragment manager adds the
        // returned root itself.
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onAttach in onViewCreated, but runs when the fragment is destroyed,
        // not when its view is.
        presenter.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // When the page is hidden, each video row that is on screen gets release2 called on
            // its holder. Rows that are off screen are not visited.
            val layoutManager = binding.feedList.rvFeed.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // With no visible rows both positions are RecyclerView.NO_POSITION (-1), so the range
            // is -1..-1 and the loop makes a single lookup at -1.
            for (i in firstVisibleItem..lastVisibleItem) {
                val viewHolder = binding.feedList.rvFeed.findViewHolderForLayoutPosition(i)
                if (viewHolder != null && viewHolder is VideoFeedAdapter.VideoViewHolder) {
                    viewHolder.release2()
                }
            }
            // Stops the audition and then calls presenter.onStart, in the same order as onStop, so
            // hiding the page and stopping the fragment end in the same presenter state.
            presenter.onAuditionStopped()
            presenter.onStart()
        } else {
            // When the page is shown again, the presenter refreshes comment likes instead of
            // reloading the list.
            presenter.updateCommentLikes()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onAuditionStopped()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always sets this argument. Without it nothing below runs, and hashtag and
        // loadMoreHelper stay uninitialized, so openHashtag or hideLoading would then throw.
        arguments?.getString(HASHTAG)?.let {
            hashtag = it

            // The progress view is hidden from the start, and refresh state is left to the refresh
            // layout and LoadMoreHelper.
            binding.feedList.progressView.visibility = View.GONE
            baseActivity.applyStatusBarPadding(binding.pageHeader.root)
            binding.pageHeader.toolbar.root.apply {
                setNavigationIcon(R.drawable.ic_close_white_24)
                // The toolbar shows a close icon and uses the hashtag itself as its title.
                setNavigationOnClickListener(ActionClickHandler(this@HashtagFeedListFragment, 11))
                title = hashtag
            }

            val rvFeed = binding.feedList.rvFeed
            rvFeed.setVisible()
            // Vertical and not reversed, so layout positions run top to bottom. The scroll
            // listener below and onHiddenChanged depend on that when they cast to
            // LinearLayoutManager.
            val layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            rvFeed.layoutManager = layoutManager
            rvFeed.adapter = adapter
            // loadMoreHelper exists only after this line, so hideLoading must not be reached
            // before the view is created.
            loadMoreHelper = LoadMoreHelper(onLoadMore, rvFeed)
            // Runs only when a scroll settles, not on every frame, so the presenter gets one
            // update per stop.
            rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItem = currentLayoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = currentLayoutManager.findLastVisibleItemPosition()
                        // Collects the URIs of the live audio rows now on screen and skips rows
                        // whose URI is null. If rows 3 to 6 are visible and rows 4 and 6 are live
                        // audio with URIs, the list holds two entries. An empty list is still
                        // sent.
                        val liveAudioUris = ArrayList<String>()
                        for (i in firstVisibleItem..lastVisibleItem) {
                            val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
                            if (viewHolder != null && viewHolder is LiveAudioFeedAdapter.LiveAudioViewHolder) {
                                viewHolder.viewBinding.audio.uri?.let { uri ->
                                    liveAudioUris.add(uri)
                                }
                            }
                        }
                        presenter.onVisibleUrisChanged(liveAudioUris)
                        // Clears focus from any child view once scrolling has stopped.
                        rvFeed.clearFocus()
                    }
                }
            })

            // Pull-to-refresh goes through a ClickListenerAdapter bound to this fragment.
            binding.feedList.refreshLayout.setOnRefreshListener(ClickListenerAdapter(this, 5))
            // Order of the calls: the query tag is set first, then loading is shown, and onAttach
            // comes last, after the tag is known.
            presenter.searchByHashtag(hashtag)
            presenter.showLoading()
            presenter.onAttach()
        }
    }

    override fun hideLoading() {
        // Clears the load-more flag so LoadMoreHelper can ask for the next page again. It throws
        // if called before onViewCreated has created the helper.
        loadMoreHelper.isLoading = false
    }

    /**
     * A reset only clears the loading flag; items already in the adapter stay where they are.
     */
    override fun reset() = hideLoading()

    override fun setEmptyViewVisible(isEmpty: Boolean) {
        // The empty view and the list take the same flag through two different visibility helpers,
        // so one call updates both.
        binding.feedList.emptyView.setVisibleState(isEmpty)
        binding.feedList.rvFeed.setGoneOrVisible(isEmpty)
    }

    override fun showItems(list: List<Entity>) {
        // Entities that are not DelegateAdapterItem are dropped before submission. For example,
        // five entities with one non-item submit four rows.
        adapter.submitList(list.filterIsInstance<DelegateAdapterItem>())
    }

    override fun openFeed(feed: Feed) {
        this.addChildFragment(FeedDetailFragment.newInstance(feed))
    }

    override fun openHashtag(hashtag: String) {
        // A plain string comparison: tapping the tag of the current page opens nothing, while any
        // other tag stacks a new hashtag page as a child fragment.
        if (hashtag != this.hashtag) {
            this.addChildFragment(newInstance(hashtag))
        }
    }

    override fun showPhoneVerification() {
        // Shows an alert dialog built by DialogUtils over the host activity.
        DialogUtils.showAlertDialog(baseActivity)
    }

    override fun openProfile(user: User) {
        this.addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun openUserPage(userName: String) {
        // The user page opens in HybridWebViewActivity, with the URL built from the user name and
        // passed under BUNDLE_KEY_INITIAL_URL.
        val intent = Intent(context, HybridWebViewActivity::class.java).apply {
            putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName)
            )
        }
        startActivity(intent)
    }

    override fun openFeedContent(feed: Feed) {
        // For song, album and playlist publish posts the likes screen is opened for the published
        // object, and nothing opens if the content or its action object is null. Any other feed
        // opens the likes screen for the post itself.
        when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(LikesFragment.Factory.newInstance(it))
                }
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(LikesFragment.Factory.newInstance(it))
                }
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(LikesFragment.Factory.newInstance(it))
                }
            }
            else -> {
                this.addChildFragment(LikesFragment.Factory.newInstance(feed))
            }
        }
    }

    override fun openUri(uri: String) {
        // Asks the presenter to toggle playback of the URI.
        presenter.togglePlay(uri)
    }

    /** A live audio row's play button toggles its audition, as a live audio link does. */
    override fun onLiveAudioClicked(id: String) = openUri(id)

    override fun onTopPostClicked(feed: Feed) {
        // A tap on the top post is forwarded to the presenter as a like of that feed.
        presenter.likeFeed(feed)
    }

    override fun showFeed(feed: Feed) {
        // Chooses what the comment screen receives. Publish posts send the song, playlist or album
        // inside them, which is null when the content is missing. Every other feed sends itself.
        val commentItem: Parcelable? = when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject as Song?
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject as Playlist?
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject as Album?
            }
            else -> {
                feed
            }
        }

        // The whole feed is kept in the arguments under KEY_FEED, while only the chosen item goes
        // to SendCommentActivity under "ITEM". If the fragment has no arguments, nothing is
        // stored.
        this.arguments?.putParcelable(feedKey, feed)
        val mgrIntent = Intent(baseActivity, SendCommentActivity::class.java)
        mgrIntent.putExtra("ITEM", commentItem)
        sendCommentActivityResultLauncher.launch(mgrIntent)
    }

    override fun openUserDetail(user: User) {
        // Opens the profile built by newInstanceFrom, unlike openProfile, which uses newInstance
        // with a null second argument.
        this.addChildFragment(UserProfileFragment.newInstanceFrom(user))
    }

    override fun onFeedDismissed(feed: Feed) {
        // Not implemented
    }

    override fun onFeedRemoved(feed: Feed) {
        // Not implemented
    }

    override fun editFeed(feed: Feed) {
        // Same KEY_FEED slot as showFeed, so the most recent of the two calls overwrites the
        // stored feed.
        arguments?.putParcelable(feedKey, feed)
        // Starts PostFeedActivity with the feed under "EDIT_FEED", without waiting for a result.
        val intent = Intent(baseActivity, PostFeedActivity::class.java).apply {
            putExtra("EDIT_FEED", feed)
        }
        startActivity(intent)
    }

    fun onFeedAction(feed: Feed) {
        // Public entry point that hands a feed click to the presenter.
        presenter.onFeedClick(feed)
    }

    override fun showFeedDialog(feed: Feed) {
        // The lambda creates an ActionInvoker for this fragment and feed and calls invoke on it.
        baseActivity.showFeedDialog(feed, { ActionInvoker(this, feed, 1).invoke() })
    }

    override fun onFeedIgnored(feed: Feed) {
        // Not implemented
    }

    override fun togglePinFeed(feed: Feed) {
        // Not implemented: the hashtag list hides the pin item (enableShowPinTopMenuItem = false)
    }

    override fun onVenueActivityClicked(venueActivity: VenueActivity) {
        this.addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun copyFeedToClipboard(feed: Feed) {
        // The feed's URL from FeedDisplay is used as both the clip label and the copied text.
        // After that, a LabelState with the copy text and false is posted on the default EventBus.
        val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        FeedDisplay(feed).run {
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
        }
        EventBus.getDefault().post(LabelState(getString(R.string.copy_text), false))
    }

    override fun showFeedDetails(feed: Feed) {
        // Hands the feed to ShareAction with the system share target and a null third argument.
        ShareAction(
            eventTracker,
            feed,
            null
        ).handle(baseActivity, ExportTarget.SystemShare)
    }

    override fun setSubtitle(title: String?) {
        // Shows a dialog titled with the given text and with no message. Both buttons have null
        // listeners, so either one only closes the dialog.
        val dialogBuilder = AlertDialog.Builder(baseActivity)
        dialogBuilder.setTitle(title)
            .setMessage(null)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        dialogBuilder.show()
    }

    override fun openFeedTarget(feed: Feed) {
        // Uses the same split as openFeedContent. Publish posts open comments for the published
        // object, and any other feed opens FeedDetailFragment.
        when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(CommentFragment.newInstance(it))
                }
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(CommentFragment.newInstance(it))
                }
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject?.let {
                    this.addChildFragment(CommentFragment.newInstance(it))
                }
            }
            else -> {
                this.addChildFragment(FeedDetailFragment.newInstance(feed))
            }
        }
    }

    override fun onImageClicked(position: Int, images: List<FeedImage>) {
        // Logs the photo view before launching, using the image-post category.
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)

        // Starts the full-screen viewer at the tapped position with the images taken from each
        // FeedImage. The bitmapUri is an id generated for this fragment and turned into a string.
        FullScreenImageActivity.ImageLauncher.launchList(
            context = baseActivity,
            feedImages = images.map { it.image },
            position = position,
            bitmapUri = ContextHelper.generateId(fragment = this).toString(),
            imageShape = AvatarShape.ROUNDED_9DP
        )
    }

    override fun getScreenName(): String {
        return "Hashtag feed list"
    }

    override fun onFullscreenRequest(feed: VideoFeed, currentPosition: Float, isPlaying: Boolean) {
        // The player starts from the row's current second and playing state, and its result comes
        // back through videoActivityResultLauncher.
        VideoPlayerActivity.Starter.start(
            context = baseActivity,
            data = VideoPlayerActivity.VideoPlayerData(
                feed = feed,
                currentSecond = currentPosition,
                isPlaying = isPlaying
            ),
            activityResultLauncher = videoActivityResultLauncher
        )
    }

    override fun onFeedIdClicked(url: String) {
        // Opens the clicked URL through HybridWebViewActivity's UrlBuilder.
        HybridWebViewActivity.UrlBuilder.start(baseActivity, url)
    }

    override fun onDrawFeedSelected(drawFeed: DrawFeed) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java).apply {
            // Requires the draw feed to have a user with a user name and content whose action
            // object is a DrawActionObject. If any of these is null, the non-null assertions throw
            // before the activity starts.
            val username = drawFeed.user!!.username!!
            val drawId = (drawFeed.content!!.actionObject!! as DrawActionObject).id
            putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                HybridWebViewActivity.UrlBuilder.buildDrawUrl(
                    username,
                    drawId
                )
            )
        }
        startActivity(intent)
    }

    override fun onItemClick(view: View?, playableItem: PlayableItem) {
        // Songs open SongDetailFragment and playable lists open PlayableListFragment, both with
        // the tapped view as the shared element. Other item types open nothing.
        if (playableItem is Song) {
            this.addChildFragment(
                SongDetailFragment.newInstance(playableItem),
                sharedElement = view
            )
        } else if (playableItem is PlayableList) {
            this.addChildFragment(
                PlayableListFragment.newInstance(playableItem),
                sharedElement = view
            )
        }
    }

    override fun onPlayableAction(playableItem: PlayableItem) {
        // Playback is left to the presenter.
        presenter.playItem(playableItem)
    }

    override fun onReloadClick() {
        // Tapping the reload row asks the presenter for a full refresh.
        presenter.refresh()
    }

    override fun showError(comment: String) {
        // Shows the fragment login dialog labelled "Comment" over this fragment.
        DialogUtils.showFragmentLoginDialog(
            this@HashtagFeedListFragment,
            "Comment"
        )
    }

    override fun onMerchandiseSelected(merchandise: Merchandise) {
        val context = requireContext()
        // Opens the merchandise dialog with the item's short link, using requireContext, which
        // throws if the fragment is detached.
        MerchandiseDialog.showMerchandiseDialog(context, merchandise.shortLink)
    }

    override fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String) {
        // The vote is passed on to the presenter with the feed, poll id and choice id.
        presenter.votePoll(feed, pollId, choiceId)
    }
}
