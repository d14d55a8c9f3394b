/*
 * Shows the notification rows in a RecyclerView and routes each user action either to the
 * presenter or to a child screen. onViewCreated wires the adapter, the paging helper, swipe
 * refresh and the toolbar, and calls presenter.onAttach last. The presenter then calls back
 * through the NotificationView methods: showNotifications hands rows to the adapter, and the open
 * methods navigate. onDestroyView detaches the presenter before the view goes away. The presenter
 * must be set before the view is created, because the lifecycle and click methods all read it.
 */
package app.notification3

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity2.PlayableDetailFragment
import app.adapters.PlayableListFragment
import app.binding.FragmentNotificationBinding
import app.callbacks.TaggedCallback
import app.comments.ui.ChildCommentFragment
import app.comments.ui.CommentFragment
import app.common.callback.VenueActivityFragment
import app.feature.song.FeatureSongFragment
import app.feed3.FeedItem
import app.feed3.NotificationAdapter
import app.studio.fans.FansManagementFragment
import app.support.LoadMoreHelper
import app.ui.settings.NotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.view.StudioProfitFragment
import app.view.StudioProfitFragment.Companion.StudioProfitTab
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import app.notification2.NotificationListPresenter
import broadcast.list.BroadcastListFragment

/**
 * The notification screen, opened from the Discover tab: a pull-to-refresh list of broadcasts and
 * notifications. Its presenter is set by FragmentInjectorImpl.injectNotificationFragment; a
 * clicked notification opens the page it points at.
 */
@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), NotificationView,
    NotificationAdapter.NotificationListener {

    /**
     * Set from outside before onViewCreated; any read before that throws
     * UninitializedPropertyAccessException, and every lifecycle and click handler here reads it.
     */
    lateinit var presenter: NotificationListPresenter

    /**
     * Assigned in onCreateView, so onViewCreated and the view callbacks that touch the toolbar,
     * tip or list must run after it.
     */
    lateinit var binding: FragmentNotificationBinding

    /**
     * Created once with the fragment, so it outlives a destroyed view; onViewCreated attaches the
     * same instance to each new RecyclerView.
     */
    private val adapter = NotificationAdapter(NotificationAdapter.NotificationDiffCallback())

    /**
     * Built in onViewCreated; showNotifications writes its isLoading flag, so the presenter must
     * not deliver rows before the view exists.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    override fun getScreenName(): String = "Notification"

    /** The screen shows the notifications, so the server's unread count and the badge are reset. */
    override fun onFragmentStart() = presenter.onLoadEnd()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before the adapter is attached, so rows bound from the very first
        // list already send their clicks here.
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Near the list's end the presenter appends the next page.
        loadMoreHelper = LoadMoreHelper({ presenter.onMarkRead() }, binding.recyclerView)
        binding.swipeRefreshLayout.setOnRefreshListener(TaggedCallback(this, 0))
        binding.toolbar.setNavigationOnClickListener { goBack() }
        // Called last, after the adapter, helper and listeners exist, so a list the presenter
        // pushes right away can be shown and paged at once.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView so that it stops calling view
        // methods while the view is being torn down.
        presenter.onDetach()
        super.onDestroyView()
    }

    /** Loads the list again from its first page, e.g. after a screen opened from it returns. */
    fun reload() {
        presenter.onRefresh()
    }

    override fun showNotifications(items: List<FeedItem>) {
        // Clearing the flag lets the helper ask for another page; every delivered list clears it,
        // including one from a refresh.
        loadMoreHelper.isLoading = false
        // The adapter compares the new rows with the current ones through its diff callback and
        // updates only the rows that differ.
        adapter.submitList(items)
    }

    override fun hideNewNotificationTip() {
        binding.newNotificationTip.visibility = View.GONE
    }

    /** From Android 13 on, posting notifications needs the runtime permission; it is asked once here. */
    override fun checkNotificationPermission() {
        // Below API 33 nothing is asked, and when the permission is already granted no dialog
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /**
     * Each open method below except openWebView pushes a child fragment through addChildFragment;
     * openWebView starts a separate activity instead.
     */
    override fun openUserProfile(user: User) = addChildFragment(UserProfileFragment.newInstance(user))

    override fun openSong(song: Song) = addChildFragment(PlayableDetailFragment.newInstance(song))

    override fun openFeed(feed: Feed) = addChildFragment(FeedDetailFragment.newInstance(feed))

    override fun openPlayableList(playableList: PlayableList) =
        addChildFragment(PlayableListFragment.newInstance(playableList))

    override fun openComments(item: CommentableItem) = addChildFragment(CommentFragment.newInstance(item))

    override fun openCommentThread(item: CommentableItem, parentComment: Comment) =
        addChildFragment(ChildCommentFragment.newInstance(item, parentComment))

    override fun openWebView(url: String) = HybridWebViewActivity.start(requireContext(), url)

    override fun openVenueActivity(venueActivity: VenueActivity) =
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))

    /** The songs that the current user was tagged in as a featured artist, to confirm or refuse. */
    override fun openFeatureSongsConfirmation() {
        // With no signed-in user nothing opens and the click is dropped.
        presenter.currentUserManager.getCurrentUser()?.let {
            addChildFragment(FeatureSongFragment.newInstance(it))
        }
    }

    override fun openFansManagement() = addChildFragment(FansManagementFragment())

    override fun openFansApplication() = addChildFragment(FansManagementFragment())

    /**
     * The first page is chosen by the ordinal of the Merch tab under key_initial_page, so
     * reordering StudioProfitTab changes which page opens.
     */
    override fun openProfitsWithMerchTab() = addChildFragment(StudioProfitFragment().apply {
        arguments = Bundle().apply { putInt("key_initial_page", StudioProfitTab.Merch.ordinal) }
    })

    /**
     * Plain row clicks and more clicks from the adapter do nothing on this screen.
     */
    override fun onItemClick() = Unit

    override fun onMoreClick() = Unit

    override fun onNotificationSettingClicked() = addChildFragment(NotificationSettingFragment())

    /**
     * The presenter reads the notification and the action string and calls back the matching open
     * method.
     */
    override fun onNotificationClicked(notification: Notification, action: String) =
        presenter.onNotificationClick(notification, action)

    override fun onUserClicked(user: User) = openUserProfile(user)

    override fun onBroadcastClicked(broadcast: Broadcast) {
        // A broadcast without a URI does nothing when clicked.
        broadcast.uri?.let { openWebView(it) }
    }

    override fun onReloadNotificationsClicked() = presenter.onRetry()

    override fun onReloadBroadcastsClicked() = presenter.onClearAll()

    /** The "more" button of the broadcast header: the list shows only the newest broadcast, so it opens them all. */
    override fun onMoreBroadcastsClicked() = addChildFragment(BroadcastListFragment())

    override fun onLoginButtonClicked() {
        // The login screen receives this screen's name, "Notification", under the login method
        // extra.
        startActivity(Intent(requireContext(), LoginActivity::class.java)
            .putExtra("BUNDLE_KEY_LOGIN_METHOD", getScreenName()))
    }
}
