/*
 * Routes taps from the feed list's row adapters to screens. Most callbacks push a child fragment
 * through addChildFragment with this fragment as host; some start an activity with an Intent, and
 * a few forward to the presenter. On view creation the presenter is attached first. When the
 * arguments carry a User under KEY_USER, it is stored in user and passed to the presenter together
 * with the mode from getFeedParams. Publish feeds for songs, albums and playlists are unwrapped to
 * their content's actionObject before a screen opens, so those screens receive the published item
 * rather than the feed.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import app.account.ui.BaseNavigationFragment
import app.account.ui.LikesFragment
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.ReloadAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.DrawFeed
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
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import app.comments.ui.CommentFragment
import app.core.AvatarShape
import app.core.ImageCategory
import app.display.FeedDisplay
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter
import app.feed.list.FeedCallbacks
import app.feed.list.FeedListPresenter
import app.feed.top.FeedDialogListener
import app.feed.top.TopFeedAction
import app.model.holder.LabelState
import org.greenrobot.eventbus.EventBus
import app.adapters.PlayableListFragment
import app.ui.anim.ContextHelper
import app.share.ShareAction
import app.lorderio.SongDetailFragment
import app.support.DialogUtils
import app.support.ExportTarget
import app.support.MerchandiseDialog
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.showFeedDialog
import app.common.callback.VenueActivityFragment

/**
 * Shared handler for the feed adapter callbacks. Each callback opens a child fragment, starts an
 * activity or hands off to the presenter returned by presenter.
 */
abstract class BaseFeedFragment :
    BaseNavigationFragment(),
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
    DrawFeedDelegateAdapter.DrawFeedListener {

    /**
     * Supplied by each subclass and used from onViewCreated onward, so it must be ready by the
     * time the view is created.
     */
    abstract val presenter: FeedCallbacks

    /**
     * Read in this class only in onViewCreated, and only when a KEY_USER argument is present, to
     * pass the mode to setFeedClickListener.
     */
    abstract fun getFeedParams(): FeedListPresenter.FeedMode

    /**
     * Assigned only from the KEY_USER argument; reading it when that argument was absent throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts; the empty callback discards the result of the video
     * player started by onFullscreenRequest.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the arguments are read, so the presenter is set up before
        // openUserProfile and setFeedClickListener are called below.
        presenter.onAttach()

        // If arguments are null or hold no KEY_USER entry, the whole block is skipped, leaving
        // user uninitialised and no click listener set on the presenter.
        arguments?.getParcelable<User>("KEY_USER")?.let {
            user = it
            presenter.openUserProfile(it)
            presenter.setFeedClickListener(getFeedParams())
        }
    }

    fun showMessage(loginMethod: String) {
        DialogUtils.showFragmentLoginDialog(this, loginMethod)
    }

    override fun openFeed(feed: Feed) {
        addChildFragment(this, FeedDetailFragment.newInstance(feed))
    }

    /**
     * Songs open SongDetailFragment and PlayableLists open PlayableListFragment, both with the
     * tapped view as sharedView; any other PlayableItem type is ignored.
     */
    override fun onItemClick(view: View?, playableItem: PlayableItem) {
        when (playableItem) {
            is Song -> {
                addChildFragment(this, SongDetailFragment.newInstance(playableItem), sharedView = view)
            }
            is PlayableList -> {
                addChildFragment(this, PlayableListFragment.newInstance(playableItem), sharedView = view)
            }
        }
    }

    override fun onReloadClick() {
        presenter.showEmptyState()
    }

    /**
     * Does nothing here; as an override it stays open, so subclasses may replace it.
     */
    override fun onFeedDismissed(feed: Feed) {}

    override fun onFeedRemoved(feed: Feed) {
        presenter.openFeed(feed)
    }

    fun onRetry() {
        DialogUtils.showAlertDialog(baseActivity)
    }

    override fun onPlayableAction(playableItem: PlayableItem) {
        presenter.playItem(playableItem)
    }

    override fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String) {
        presenter.votePoll(feed, pollId, choiceId)
    }

    /**
     * Acts only when the fragment becomes visible again, telling the presenter to hide its refresh
     * indicator; being hidden triggers nothing beyond the superclass call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.hideRefresh()
        }
    }

    /**
     * When the fragment stops, the presenter clears the empty state and switches to loading, so
     * the list is left in the loading state while stopped.
     */
    override fun onStop() {
        super.onStop()

        presenter.hideEmptyState()
        presenter.showLoading()
    }

    /**
     * Hands the feed, the current playback second and the playing flag to the player activity,
     * launched through resultLauncher.
     */
    override fun onFullscreenRequest(feed: VideoFeed, currentSecond: Float, isVideoPlaying: Boolean) {
        VideoPlayerActivity.Starter.start(
            baseActivity,
            VideoPlayerActivity.VideoPlayerData(feed, currentSecond, isVideoPlaying),
            resultLauncher,
        )
    }

    override fun onVenueActivityClicked(venueActivity: VenueActivity) {
        addChildFragment(this, VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * Handled as a link export of the feed through ShareAction, with null as the third argument.
     */
    override fun showFeedDetails(feed: Feed) {
        ShareAction(eventTracker, feed, null)
            .handle(baseActivity, ExportTarget.Link)
    }

    /**
     * Opens LikesFragment. For publish feeds it is built for the published song, album or
     * playlist, and nothing opens when content or actionObject is null. Every other feed type gets
     * a LikesFragment for the feed itself.
     */
    override fun openFeedContent(feed: Feed) {
        when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject?.let { song ->
                    addChildFragment(this, LikesFragment.newInstance(song))
                }
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject?.let { album ->
                    addChildFragment(this, LikesFragment.newInstance(album))
                }
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject?.let { playlist ->
                    addChildFragment(this, LikesFragment.newInstance(playlist))
                }
            }
            else -> {
                addChildFragment(this, LikesFragment.newInstance(feed))
            }
        }
    }

    /**
     * Mirrors openFeedContent but opens CommentFragment for a publish feed's actionObject, again
     * skipping silently when it is missing. Any other feed opens FeedDetailFragment instead.
     */
    override fun openFeedTarget(feed: Feed) {
        when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject?.let { song ->
                    addChildFragment(this, CommentFragment.newInstance(song))
                }
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject?.let { album ->
                    addChildFragment(this, CommentFragment.newInstance(album))
                }
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject?.let { playlist ->
                    addChildFragment(this, CommentFragment.newInstance(playlist))
                }
            }
            else -> {
                addChildFragment(this, FeedDetailFragment.newInstance(feed))
            }
        }
    }

    override fun openUserDetail(user: User) {
        addChildFragment(this, UserProfileFragment.newInstance(user))
    }

    /**
     * The URL is built from the user name and passed under BUNDLE_KEY_INITIAL_URL, the same extra
     * key onDrawFeedSelected uses for HybridWebViewActivity.
     */
    override fun openUserPage(userName: String) {
        val intent = Intent(context, HybridWebViewActivity::class.java)
        intent.putExtra(
            "BUNDLE_KEY_INITIAL_URL",
            HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName),
        )
        startActivity(intent)
    }

    /**
     * Opens the same fragment type as openUserDetail, but through the two-argument newInstance
     * with null as the second value.
     */
    override fun openProfile(user: User) {
        addChildFragment(this, UserProfileFragment.newInstance(user, null))
    }

    override fun showFeedDialog(feed: Feed) {
        baseActivity.showFeedDialog(feed, TopFeedAction(this, feed, 0))
    }

    /**
     * Shows a dialog with the given title (null gives none) and no message; OK and Cancel have
     * null listeners, so either one just dismisses it.
     */
    fun setFilter(title: String?) {
        AlertDialog.Builder(baseActivity).setTitle(title)
            .setMessage(null)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun onMerchandiseSelected(merchandise: Merchandise) {
        // requireContext throws if the fragment is not attached; only the merchandise's shortLink
        // reaches the dialog.
        MerchandiseDialog.showMerchandiseDialog(requireContext(), merchandise.shortLink)
    }

    override fun onFeedIdClicked(url: String) {
        HybridWebViewActivity.UrlBuilder.start(baseActivity, url)
    }

    /**
     * Picks what to comment on: the published object for song, playlist and album feeds, otherwise
     * the feed itself. For a publish feed with no content or actionObject, item is null and the
     * ITEM extra holds null.
     */
    fun onFeedSelected(feed: Feed) {
        val item: Parcelable? = when (feed) {
            is PublishSongFeed -> {
                feed.content?.actionObject
            }
            is PublishPlaylistFeed -> {
                feed.content?.actionObject
            }
            is PublishAlbumFeed -> {
                feed.content?.actionObject
            }
            else -> {
                feed
            }
        }
        // Stores the original feed, not the unwrapped item, in this fragment's arguments under
        // KEY_FEED; when arguments is null nothing is stored.
        arguments?.putParcelable("KEY_FEED", feed)
        val intent = Intent(baseActivity, SendCommentActivity::class.java)
        intent.putExtra("ITEM", item)
        startActivity(intent)
    }

    override fun onTopPostClicked(feed: Feed) {
        editFeed(feed)
    }

    /**
     * Uses the same KEY_FEED bookkeeping as onFeedSelected, then starts PostFeedActivity with the
     * feed under EDIT_FEED.
     */
    override fun editFeed(feed: Feed) {
        arguments?.putParcelable("KEY_FEED", feed)
        val intent = Intent(baseActivity, PostFeedActivity::class.java).apply {
            putExtra("EDIT_FEED", feed)
        }
        startActivity(intent)
    }

    override fun onFeedIgnored(feed: Feed) {}

    override fun togglePinFeed(feed: Feed) {
        // A null onTop counts as unpinned, so isPinning is false only when onTop is true. For
        // example, onTop == null shows the pin title, pin message and pin button.
        val isPinning = feed.onTop != true
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // only its buttons do. The positive button runs FeedDialogListener with the direction
        // chosen above.
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(if (isPinning) R.string.feed_pin_title else R.string.feed_unpin_title))
            .setMessage(resources.getString(if (isPinning) R.string.feed_pin_message else R.string.feed_unpin_message))
            .setCancelable(false)
            .setPositiveButton(if (isPinning) R.string.feed_pin_title else R.string.feed_unpin_title, FeedDialogListener(this, feed, isPinning))
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun openHashtag(hashtag: String) {
        addChildFragment(this, HashtagFeedListFragment.newInstance(hashtag))
    }

    override fun onImageClicked(position: Int, images: List<FeedImage>) {
        // Logs the photo view before launching. The screenshot's string form becomes the snapshot
        // that FullScreenImageActivity parses as a Uri for its blurred backdrop, and position
        // selects the first page shown.
        eventTracker.logViewPhotos(ImageCategory.IMAGE_POST)
        @Suppress("UNCHECKED_CAST")
        FullScreenImageActivity.launchList(
            baseActivity,
            images.map { it.image } as ArrayList<String>,
            position,
            ContextHelper.captureScreenshot(this).toString(),
            AvatarShape.ROUNDED_9DP,
        )
    }

    override fun openUri(uri: String) {
        // The URI is not opened here; it is only passed to the presenter's showToast.
        presenter.showToast(uri)
    }

    /** A live audio row's play button toggles its audition, as a live audio link does. */
    override fun onLiveAudioClicked(id: String) = openUri(id)

    override fun copyFeedToClipboard(feed: Feed) {
        // The feed's URL from FeedDisplay is used as both the label and the text of a plain-text
        // clip. Afterwards a LabelState with the copied-to-clipboard string and false is posted on
        // the default EventBus.
        val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val feedDisplay = FeedDisplay(feed)
        val clip = ClipData.newPlainText(feedDisplay.url, feedDisplay.url)
        clipboard.setPrimaryClip(clip)
        EventBus.getDefault().post(LabelState(getString(R.string.text_copy_to_clipboard), false))
    }

    override fun onDrawFeedSelected(drawFeed: DrawFeed) {
        // The !! operators on user, username, content and actionObject throw NullPointerException
        // for a draw feed missing any of them, before any activity starts.
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java)
        val url = HybridWebViewActivity.UrlBuilder.buildDrawUrl(
            drawFeed.user!!.username!!,
            drawFeed.content!!.actionObject!!.id,
        )
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
        startActivity(intent)
    }
}
