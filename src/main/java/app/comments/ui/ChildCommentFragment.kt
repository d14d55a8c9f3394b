/*
 * Shows the replies under one parent comment as a RecyclerView list and routes every row
 * interaction. A single delegate adapter renders feed posts, comment rows, a comment count, venue
 * activities and playables, with this fragment acting as the listener for every delegate. The
 * injected presenter pushes lists in through showComments and gets simple actions such as votes,
 * pins and playback forwarded to it. Other taps open child fragments, activities or dialogs.
 * onViewCreated wires the list, send button and presenter, then sets the reply target from the
 * arguments; hiding or stopping the fragment clears the composer and the comment list again.
 */
package app.comments.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapters.PlayableListFragment
import app.account.ui.LikesFragment
import app.comment.CommentView
import app.comment.FeedView
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.comment4.CommentPlayableAdapter
import app.comment4.VenueActivityAdapter
import app.common.callback.VenueActivityFragment
import app.core.AvatarShape
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.core.ImageCategory
import app.display.FeedDisplay
import app.lorderio.SongDetailFragment
import feed.adapter.FeedDelegateAdapterConfig
import feed.adapter.FeedImageDelegateAdapter as ImageFeedAdapterDelegate
import feed.adapter.LiveAudioFeedAdapter as LiveAudioFeedAdapterDelegate
import feed.adapter.MerchandiseFeedAdapter as MerchandiseFeedAdapterDelegate
import feed.adapter.PollFeedAdapter as PollFeedAdapterDelegate
import feed.adapter.RepostFeedAdapter as RepostFeedAdapterDelegate
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter as VideoFeedAdapterDelegate
import app.model.holder.LabelState
import app.share.ShareAction
import app.support.ExportTarget
import app.support.LoadMoreHelper
import app.support.MerchandiseDialog
import app.ui.anim.ContextHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.showFeedDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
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
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ChildCommentFragment :
    HiltChildCommentFragment(),
    ChildCommentView,
    ReloadAdapter.ReloadListener,
    TextFeedAdapterDelegate.TextFeedListener,
    VideoFeedAdapterDelegate.VideoFeedListener,
    ImageFeedAdapterDelegate.FeedImageListener,
    RepostFeedAdapterDelegate.Listener,
    LiveAudioFeedAdapterDelegate.LiveAudioListener,
    VenueActivityAdapter.VenueActivityListener,
    CommentPlayableAdapter.CommentPlayableListener,
    VenueActivityAdapterDelegate.VenueActivityListener,
    PollFeedAdapterDelegate.PollListener,
    MerchandiseFeedAdapterDelegate.MerchandiseListener,
    DrawFeedDelegateAdapter.DrawFeedListener {

    /**
     * Assigned once in init, so the delegates exist before any view does; onViewCreated only
     * attaches this adapter to the RecyclerView.
     */
    val adapter2: DelegateAdapter
    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result callback is empty, so whatever the video player
     * returns is ignored.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    init {
        // All four display options are off, so feed rows here render without comments, bottom
        // divider, pin-to-top menu item or top feed tag.
        val config = FeedDelegateAdapterConfig(
            showComment = false,
            showBottomDivider = false,
            enableShowPinTopMenuItem = false,
            enableShowTopFeedTag = false
        )
        // Every delegate gets this fragment as its listener, which is why the class implements so
        // many listener interfaces; all feed delegates share one config, while the comment, count,
        // venue and playable delegates take none.
        adapter2 = DelegateAdapter.Builder()
            .addDelegate(ReloadAdapter(this))
            .addDelegate(LoadingAdapter())
            .addDelegate(TextFeedAdapterDelegate(this, config))
            .addDelegate(VideoFeedAdapterDelegate(this, config))
            .addDelegate(ImageFeedAdapterDelegate(this, config))
            .addDelegate(RepostFeedAdapterDelegate(this, config))
            .addDelegate(LiveAudioFeedAdapterDelegate(this, config))
            .addDelegate(VenueActivityAdapterDelegate(this, config))
            .addDelegate(PollFeedAdapterDelegate(this, config))
            .addDelegate(MerchandiseFeedAdapterDelegate(this, config))
            .addDelegate(DrawFeedDelegateAdapter(this, config))
            .addDelegate(CommentItems(this))
            .addDelegate(CommentCountAdapter(this))
            .addDelegate(VenueActivityAdapter(this))
            .addDelegate(CommentPlayableAdapter(this))
            .build()
    }

    /**
     * Returns the injected FeedView typed as CommentView; because presenter is lateinit, calling
     * this before Hilt injection throws UninitializedPropertyAccessException.
     */
    override fun getPresenter(): CommentView {
        return presenter
    }

    @Inject
    lateinit var presenter: FeedView

    /**
     * GONE rather than INVISIBLE, so the hidden progress bar also stops taking layout space.
     */
    override fun setLoading(loading: Boolean) {
        parentBinding.progressBar.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Publish feeds open LikesFragment for the song, album or playlist they carry, not for the
     * feed itself; if content or its actionObject is null, nothing opens. Any other feed type
     * passes the feed itself.
     */
    override fun openFeedContent(feed: Feed) {
        when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject?.also { song ->
                    addChildFragment(
                        this,
                        LikesFragment.Factory.newInstance(song)
                    )
                }
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject?.also { album ->
                    addChildFragment(
                        this,
                        LikesFragment.Factory.newInstance(album)
                    )
                }
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject?.also { playlist ->
                    addChildFragment(
                        this,
                        LikesFragment.Factory.newInstance(playlist)
                    )
                }
            }
            else -> {
                addChildFragment(
                    this,
                    LikesFragment.Factory.newInstance(feed)
                )
            }
        }
    }

    override fun openUserDetail(user: User) {
        addChildFragment(this, UserProfileFragment.newInstance(user))
    }

    /**
     * The feed travels to PostFeedActivity under the "EDIT_FEED" extra; nothing here waits for a
     * result.
     */
    override fun editFeed(feed: Feed) {
        val intent = Intent(baseActivity, PostFeedActivity::class.java).also {
            it.putExtra("EDIT_FEED", feed)
        }
        startActivity(intent)
    }

    /**
     * The list is not edited locally; the presenter reloads the comments, so the removed feed
     * disappears with the next showComments call.
     */
    override fun onFeedRemoved(feed: Feed) {
        presenter.refreshComments()
    }

    /**
     * FeedAction pairs this fragment with the feed, so choices made in the dialog come back to
     * this fragment's callbacks.
     */
    override fun showFeedDialog(feed: Feed) {
        baseActivity.showFeedDialog(feed, FeedAction(this, feed))
    }

    override fun openFeed(feed: Feed) {
        // No actions needed
    }

    /**
     * The live audio id goes through openUri, which ends up in presenter.showUserProfile.
     */
    override fun onLiveAudioClicked(id: String) = openUri(id)

    override fun closePage() = closeScreen()

    override fun openUri(uri: String) {
        presenter.showUserProfile(uri)
    }

    /**
     * Song opens its detail page and PlayableList opens its list page, with the cover as the
     * shared transition view; any other PlayableItem subtype is ignored.
     */
    override fun onPlayableItemClick(playableItem: PlayableItem, coverView: SimpleDraweeView?) {
        when (playableItem) {
            is Song -> {
                addChildFragment(
                    this,
                    SongDetailFragment.newInstance(playableItem),
                    sharedView = coverView
                )
            }

            is PlayableList -> {
                addChildFragment(
                    this,
                    PlayableListFragment.newInstance(playableItem),
                    sharedView = coverView
                )
            }
        }
    }

    override fun getScreenName(): String {
        return "Child comment"
    }

    /**
     * The current second and play state are passed along so the full-screen player can continue
     * from the same point; it is launched through launcher.
     */
    override fun onFullscreenRequest(feed: VideoFeed, currentSecond: Float, isPlaying: Boolean) {
        VideoPlayerActivity.Starter.start(
            context = baseActivity,
            data = VideoPlayerActivity.VideoPlayerData(
                feed = feed,
                currentSecond = currentSecond,
                isPlaying = isPlaying
            ),
            activityResultLauncher = launcher
        )
    }

    /**
     * Same navigation as onVenueActivityClick, reached through a different listener interface.
     */
    override fun onVenueActivityClicked(venueActivity: VenueActivity) {
        addChildFragment(this, VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * The feed URL from FeedDisplay is used as both the clip label and the clip text; a LabelState
     * event on the default EventBus then shows the copied-link message.
     */
    override fun copyFeedToClipboard(feed: Feed) {
        val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val url = FeedDisplay(feed).url
        clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
        EventBus.getDefault().post(LabelState(getString(R.string.copy_link_text_copied), false))
    }

    /**
     * Despite its name, this opens the system share sheet for the feed through ShareAction rather
     * than a details screen.
     */
    override fun showFeedDetails(feed: Feed) {
        ShareAction(eventTracker, feed, null).handle(baseActivity, ExportTarget.SystemShare)
    }

    /**
     * Builds the screen for the feed's target: a CommentFragment on the carried song, album or
     * playlist, or a FeedDetailFragment on the feed itself. className joins the class name, type
     * and id with no separator, so a song with id 42 gets the CommentFragment name followed by its
     * type and then "42".
     */
    override fun openFeedTarget(feed: Feed) {
        val commentFragment = when (feed) {
            is PublishSongFeed ->
                feed.content?.actionObject?.let { song ->
                    val bundle = Bundle()
                    bundle.putParcelable("COMMENTABLEITEM", song)
                    CommentFragment().apply {
                        arguments = bundle
                        className = CommentFragment::class.java.name + song.type + song.id
                    }
                }

            is PublishAlbumFeed ->
                feed.content?.actionObject?.let { album ->
                    val bundle = Bundle()
                    bundle.putParcelable("COMMENTABLEITEM", album)
                    CommentFragment().apply {
                        arguments = bundle
                        className = CommentFragment::class.java.name + album.type + album.id
                    }
                }

            is PublishPlaylistFeed ->
                feed.content?.actionObject?.let { playlist ->
                    val bundle = Bundle()
                    bundle.putParcelable("COMMENTABLEITEM", playlist)
                    CommentFragment().apply {
                        arguments = bundle
                        className = CommentFragment::class.java.name + playlist.type + playlist.id
                    }
                }

            else -> {
                val bundle = Bundle()
                bundle.putParcelable("COMMENTABLEITEM", feed)
                FeedDetailFragment().apply {
                    arguments = bundle
                    className = FeedDetailFragment::class.java.name + feed.id
                }
            }
        }
        // commentFragment is null only when a publish feed lacks content or actionObject; in that
        // case no fragment is added.
        commentFragment?.also {
            addChildFragment(this, commentFragment)
        }
    }

    /**
     * The draw URL is built from the author's username and the action object id; each !! throws
     * NullPointerException if the user, username, content or actionObject is missing.
     */
    override fun onDrawFeedSelected(feed: DrawFeed) {
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java).also {
            it.putExtra(
                "BUNDLE_KEY_INITIAL_URL",
                HybridWebViewActivity.buildDrawUrl(feed.user!!.username!!, feed.content!!.actionObject!!.id)
            )
        }
        startActivity(intent)
    }

    /**
     * The reload row's click does not reload anything here; it is forwarded to
     * presenter.showEmptyState.
     */
    override fun onReloadClick() {
        presenter.showEmptyState()
    }

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(this, VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * Same routing as onPlayableItemClick, but the shared transition view is the clicked row view
     * instead of a cover image.
     */
    override fun onItemClick(view: View?, playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> {
                addChildFragment(
                    this,
                    SongDetailFragment.newInstance(playableItem),
                    sharedView = view
                )
            }

            is PlayableList -> {
                addChildFragment(
                    this,
                    PlayableListFragment.newInstance(playableItem),
                    sharedView = view
                )
            }
        }
    }

    override fun onFeedDismissed(feed: Feed) {
        // No actions needed
    }

    /**
     * requireContext throws IllegalStateException if this runs while the fragment is detached.
     */
    override fun onMerchandiseSelected(feed: Merchandise) {
        MerchandiseDialog.showMerchandiseDialog(
            requireContext(),
            feed.shortLink
        )
    }

    override fun onPollVoted(feed: PollFeed, voteId: String, optionId: String) {
        presenter.votePoll(feed, voteId, optionId)
    }

    override fun openProfile(user: User) {
        addChildFragment(this, UserProfileFragment.newInstance(user, null))
    }

    /**
     * The message is shown as the dialog title with no body; both buttons only dismiss, because
     * their listeners are null.
     */
    override fun showAlert(alertMessage: String?) {
        AlertDialog.Builder(baseActivity)
            .setTitle(alertMessage)
            .setMessage(null)
            .setPositiveButton(R.string.dialog_ok, null).setNegativeButton(R.string.dialog_cancel, null).show()
    }

    /**
     * The viewer gets the plain image of each FeedImage in list order, with position pointing at
     * the tapped one; the analytics event is logged before the activity launches.
     */
    override fun onImageClicked(position: Int, images: List<FeedImage>) {
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)
        FullScreenImageActivity.ImageLauncher.launchList(
            context = baseActivity,
            feedImages = ArrayList(images.map { it.image }),
            position = position,
            bitmapUri = ContextHelper.getRequestKey(this).toString(),
            imageShape = AvatarShape.ROUNDED_9DP
        )
    }

    /**
     * Hiding mirrors onStop, and also frees video players that would otherwise keep running off
     * screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // release video when fragment not visible
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // Only the rows currently laid out are checked; rows that scrolled off are not reached
            // by this loop.
            for (i in firstPosition..lastPosition) {
                val vh = recyclerView?.findViewHolderForLayoutPosition(i)
                if (vh != null) {
                    if (vh is VideoFeedAdapterDelegate.VideoViewHolder) {
                        vh.release2()
                    }
                }
            }
            // Hidden or stopped, the screen keeps no open composer and no comment list.
            presenter.hideComposer()
            presenter.clearComments()
        }
    }

    /**
     * Does the same cleanup as hiding, but without releasing visible video players.
     */
    override fun onStop() {
        super.onStop()
        presenter.hideComposer()
        presenter.clearComments()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, adapter refers to the RecyclerView's adapter. The qualified line sets the
        // fragment's own adapter property to a LoadMoreHelper built on handler and this
        // RecyclerView, and showEmptyState later clears that helper's isLoading flag.
        recyclerView.apply {
            adapter = adapter2
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            this@ChildCommentFragment.adapter = LoadMoreHelper(this@ChildCommentFragment.handler, this, 3)
        }

        // The send button replies to the thread's parent comment.
        setupSendButton()
        // The presenter is attached after the list and send button are ready, and before
        // showReplyTo, so the reply target is set on an attached presenter.
        presenter.onAttach()
        arguments?.also {
            // The untyped getParcelable overload is deprecated on newer Android versions, hence
            // the suppression. The key matches the one written by newInstance.
            @Suppress("DEPRECATION") val parentComment = it.getParcelable<Comment>("PARENT_COMMENT")
            // Without a PARENT_COMMENT argument no reply target is set.
            if (parentComment != null) {
                presenter.showReplyTo(commentableItem, parentComment)
            }
        }
    }

    override fun onFeedIdClicked(url: String) {
        HybridWebViewActivity.start(baseActivity, url)
    }

    /**
     * The cast is unchecked because of erasure, so every element must already be a
     * DelegateAdapterItem; a wrong element would only fail later, when the adapter uses it.
     */
    override fun showComments(feeds: List<Entity2>) {
        @Suppress("UNCHECKED_CAST") adapter2.submitList(feeds as List<DelegateAdapterItem>)
    }

    /**
     * The user page opens in the hybrid web view, using a URL built from the user name.
     */
    override fun openUserPage(userName: String) {
        val intent = Intent(context, HybridWebViewActivity::class.java)
        intent.putExtra(
            "BUNDLE_KEY_INITIAL_URL",
            HybridWebViewActivity.buildLorderioUrl(userName)
        )
        startActivity(intent)
    }

    override fun onFeedIgnored(feed: Feed) {
        // No actions needed
    }

    /**
     * Only ends the load-more loading state; the displayed list is left as it is.
     */
    override fun showEmptyState() {
        adapter.isLoading = false
    }

    /**
     * Pins right away through the presenter, unlike togglePinFeed, which asks for confirmation
     * first.
     */
    override fun onTopPostClicked(feed: Feed) {
        presenter.pinFeed(feed)
    }

    override fun togglePinFeed(feed: Feed) {
        // A null onTop counts as not pinned, so the dialog offers to pin; only an explicit true
        // offers to unpin.
        val likeAction = feed.onTop != true

        // The dialog cannot be cancelled by back or an outside tap; only the positive button calls
        // setFeedOnTop with the chosen direction.
        AlertDialog.Builder(baseActivity).setTitle(
            if (likeAction) {
                resources.getString(R.string.single_feed_pin_title)
            } else {
                resources.getString(R.string.single_feed_unpin_title)
            }
        ).setMessage(
            if (likeAction) {
                resources.getString(R.string.confirm_pin_top)
            } else {
                resources.getString(R.string.confirm_unpin)
            }
        ).setCancelable(false).setPositiveButton(
            if (likeAction) {
                R.string.single_feed_pin_title
            } else {
                R.string.single_feed_unpin_title
            }
        ) { _, _ ->
            presenter.setFeedOnTop(feed, likeAction)
        }.setNegativeButton(
            R.string.dialog_cancel,
            null
        ).show()
    }

    override fun openHashtag(hashtag: String) {
        addChildFragment(this, HashtagFeedListFragment.newInstance(hashtag))
    }

    override fun onPlayableAction(playableItem: PlayableItem) {
        presenter.playItem(playableItem)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(commentableItem: CommentableItem, parentComment: Comment): ChildCommentFragment {
            val bundle = Bundle()
            bundle.putParcelable("COMMENTABLEITEM", commentableItem)
            bundle.putParcelable("PARENT_COMMENT", parentComment)
            return ChildCommentFragment().apply {
                arguments = bundle
                className = ChildCommentFragment::class.java.name + commentableItem.type + commentableItem.id + parentComment.id
            }
        }
    }
}
