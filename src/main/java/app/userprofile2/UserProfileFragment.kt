package app.userprofile2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.ui.BaseNavigationFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ResultRouter
import app.core.AppPreferences
import app.adapter.PlayableItemCallback
import app.adapter.SongListAdapter
import app.binding.FragmentUserProfileBinding
import app.display.UserItem
import app.fragment.hilt.UserFollowersFragment
import app.callbacks.ViewClickHandler
import app.lorderio.SongDetailFragment
import app.playlist.edit.SwitchedAction
import app.playlist.edit.SwitchedFragmentAction
import app.ui.LazyFragmentFactory
import app.ui.actions.FragmentActionClickListener
import app.ui.anim.DelegatingClickListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher2
import app.songs.UserSongsFragment
import app.support.AppHelper
import app.support.LoadState
import app.userprofile.UserProfileContract
import app.util.addChildFragment
import app.util.hideKeyboard
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Another user's profile: a header (cover, avatar, name, bio, follower count, follow button), the
 * user's songs, albums and playlists, and the follow, mute and block actions. The presenter loads
 * the user and drives this view; the user comes in the "user" argument.
 */
@AndroidEntryPoint
class UserProfileFragment : HostFragment(), UserProfileView, SongListAdapter.Listener {

    companion object {
        /** What the profile opens on, besides the profile itself. */
        enum class NavigationHint {
            OPEN,
            OPEN_FAN_CLUB
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(user: User, hint: NavigationHint? = null): UserProfileFragment {
            val fragment = UserProfileFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("user", user)
                hint?.let { putString("navigation_hint", it.name) }
            }
            // Each user's profile gets its own class name, so two profiles can stack.
            fragment.className = UserProfileFragment::class.java.name + user.id
            return fragment
        }

        @JvmStatic
        fun forUser(user: User): UserProfileFragment = newInstance(user)

        @JvmStatic
        fun newInstanceFrom(user: User): UserProfileFragment = newInstance(user, NavigationHint.OPEN)
    }

    @Inject
    lateinit var presenter: UserProfileContract

    var binding: FragmentUserProfileBinding by LifecycleAwareViewBinding<FragmentUserProfileBinding>(null)

    /** The user shown; from the arguments, replaced by each newer copy the presenter binds. */
    lateinit var user: User

    /** Opens the profile editor; a saved edit reloads the profile. */
    @Suppress("UNCHECKED_CAST")
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultRouter(this, 0) as ActivityResultCallback<ActivityResult>
    )

    private val songsAdapter = SongListAdapter.createWithDefaults(listener = this)
    private val albumsAdapter = SongListAdapter.createWithDefaults(listener = this)
    private val playlistsAdapter = SongListAdapter.createWithDefaults(listener = this)

    private var loadingDialog: AlertDialog? = null

    /** The name of the user's partner group (association), which heads its partners count. */
    private var associationName: String? = null

    override fun getTrackingScreenName(): String = "User profile"

    override fun onLoadingFinished() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = arguments?.getParcelable("user") ?: run {
            closeScreen()
            return
        }
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 1))
        binding.shareButton.setOnClickListener(MenuClickListener(this, 0))
        binding.menuButton.setOnClickListener(MenuClickListener(this, 1))
        binding.profileHeader.avatar.setOnClickListener(ActionClickListener(this, 0))
        binding.profileHeader.followButton.setOnClickListener { presenter.onProfileActionClicked() }
        binding.profileHeader.editButton.setOnClickListener(EditUserClickListener(this, 0))
        binding.songsSection.listSection.playableRetry.setOnClickListener(EditUserClickListener(this, 1))
        binding.albumSection.listSection.playableRetry.setOnClickListener(RetryClickListener(this, 1))
        binding.playlistsSection.bodySection.playableRetry.setOnClickListener(PlayableRetryClickListener(this, 1))
        binding.songsSection.moreButton.setOnClickListener(UserClickListener(this, 0))
        binding.retryButton.setOnClickListener { presenter.loadProfile() }
        binding.swipeRefresh.setOnRefreshListener { presenter.refresh() }
        // The profile's sub-pages: albums, playlists, followers, followings, merch, the personal
        // profile, music and insights (with the top post).
        binding.albumSection.moreButton.setOnClickListener(ClickActionListener(this, 25))
        binding.playlistsSection.headerSection.button.setOnClickListener(ClickDispatcher2(this, 24))
        binding.profileHeader.followerCount.setOnClickListener { addChildFragment(UserFollowersFragment().apply { arguments = bundleOf("user" to user) }) }
        binding.profileHeader.followingCount.setOnClickListener(ViewClickHandler(this, 26))
        binding.profileHeader.bulletin.setOnClickListener { addChildFragment(LazyFragmentFactory(user, 1)() as BaseNavigationFragment) }
        binding.profileHeader.bio.setOnClickListener(DelegatingClickListener(this, user, 5))
        binding.profileHeader.songsCount.setOnClickListener { addChildFragment(SwitchedAction(user, 1)() as BaseNavigationFragment) }
        binding.profileHeader.playsCount.setOnClickListener { addChildFragment(SwitchedFragmentAction(user, 2)() as BaseNavigationFragment) }
        setupList(binding.songsSection.listSection.recyclerView, songsAdapter)
        setupList(binding.albumSection.listSection.recyclerView, albumsAdapter)
        setupList(binding.playlistsSection.bodySection.recyclerView, playlistsAdapter)
        // The cover takes a fifth of the screen once it is laid out.
        view.post(HeightAdjustRunnable(view, this))

        presenter.onAttach()
        presenter.showFollowers(user)
        presenter.showProfileHeader()
        presenter.hideContent()
        presenter.showEmptyView()
        presenter.dismissDialog()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    private fun setupList(recyclerView: RecyclerView, listAdapter: SongListAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = listAdapter
    }

    private fun rows(items: List<PlayableItem>) = items.map { SongListAdapter.ListItem.PlayableAdapterItem(it) }

    /** The app's settings, whose language the accredited badge's sheet writes its date in. */
    fun languageSettings(): AppPreferences = preferenceManager

    /** The details (name, bio, counts) of the user in a dialog. */
    fun showUserDetailsDialog() {
        val item = UserItem(user)
        AlertDialog.Builder(requireContext())
            .setTitle(item.nickname)
            .setMessage(item.introduction)
            .setPositiveButton(R.string.general__cancel, null)
            .show()
    }

    // SongListAdapter.Listener

    override fun onPlayableItemsSelect(playableItem: PlayableItem, playableItems: List<PlayableItem>) {
        presenter.showPlayQueue(playableItem, playableItems)
    }

    override fun onItemImageClick(playableItem: PlayableItem, imageView: SimpleDraweeView) {
        when (playableItem) {
            is Song -> addChildFragment(SongDetailFragment.newInstance(playableItem), view = imageView)
            is Album -> presenter.showAlbumDetail(playableItem)
            else -> presenter.showPlayQueue(playableItem, listOf(playableItem))
        }
    }

    override fun onMoreClicked() {
        addChildFragment(UserSongsFragment.newInstance(user))
    }

    // UserProfileView

    override fun setFollowing(isFollow: Boolean) {
        binding.profileHeader.followButton.isSelected = isFollow
        binding.profileHeader.followButton.setText(if (isFollow) R.string.button_following else R.string.follow_button)
    }

    /** The presenter's word for "the playlists came" (it says it as a bind starts and as a page of them is shown): their progress goes. */
    override fun showRetryButton() = binding.playlistsSection.bodySection.playableProgressBar.setGone()

    override fun showUserInfo(user: User, isFollow: Boolean) {
        showUserHeader(user)
        setFollowing(isFollow)
    }

    override fun confirmFollow(user: User, onOkClicked: (Boolean) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(UserItem(user).nickname)
            .setPositiveButton(R.string.follow_button) { _, _ -> onOkClicked(true) }
            .setNegativeButton(R.string.general__cancel) { _, _ -> onOkClicked(false) }
            .show()
    }

    override fun scrollToTop() = binding.scrollView.smoothScrollTo(0, 0)

    override fun refreshSongs() = presenter.hideContent()

    override fun navigateBack() {
        binding.profileHeader.editButton.setGone()
    }

    override fun showFab() = binding.playAllButton.setVisible()

    override fun hideFab() = binding.playAllButton.setGone()

    override fun showUserName(userName: String) {
        binding.profileHeader.playsCount.row.setVisible()
        binding.profileHeader.playsCount.text = userName
    }

    /** The focus song card's state: shown once the focus song (or the latest song) has loaded. */
    override fun showHeader(state: LoadState) {
        binding.focusSong.setVisibleState(state == LoadState.FOCUS || state == LoadState.NORMAL)
        binding.focusSong.showContent()
    }

    /** The presenter's word for "the partners section shows": a page of the user's partners has come. */
    override fun showPlaceholder() = binding.associatesCount.setVisible()

    override fun showBio(bio: String) {
        binding.profileHeader.bio.setVisibleState(bio.isNotEmpty())
        binding.profileHeader.bio.text = bio
    }

    /** The presenter hands the name of the user's partner group here, before its partners load. */
    override fun showAvatar(cover: String?) {
        associationName = cover
    }

    override fun showAssociates(artists: List<Associate>) {
        binding.associatesCount.setVisibleState(artists.isNotEmpty())
        val count = getString(R.string.profile_associates_count, artists.size)
        binding.associatesCount.text = associationName?.let { getString(R.string.profile_association_partners, it, count) } ?: count
    }

    /** Shows the focus song as a card: the card opens the song's page, its button plays it. */
    override fun playSong(song: Song) {
        with(binding.focusSong) {
            bindSong(song)
            setOnClickListener { addChildFragment(SongDetailFragment.newInstance(song)) }
            setOnPlayBtnClickListener { presenter.updateFocusSong(song) }
        }
    }

    override fun showWarning(message: String) {
        binding.profileHeader.songsCount.row.setVisible()
        binding.profileHeader.songsCount.text = message
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showToast(message: String) = AppHelper.showToast(requireContext(), message, false)

    override fun showMessage(message: String) = AppHelper.showToast(requireContext(), message, false)

    /** The presenter's word for "the shown playlists go, they load again" (a playlist was updated). */
    override fun showNoInternet() = playlistsAdapter.submitList(emptyList())

    /** The presenter's word for the merch row: shown as a bind starts, gone when the user sells none. */
    override fun showEditButton() = binding.profileHeader.bulletin.row.setVisible()

    override fun hideEditButton() = binding.profileHeader.bulletin.row.setGone()

    override fun showMenu() {
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.share), getString(R.string.text_mute),
                getString(if (presenter.isLoggedIn()) R.string.unblock_user_title else R.string.general_block_user))) { dialog, which ->
                when (which) {
                    0 -> showShareSheet()
                    1 -> presenter.muteUser(user.id)
                    else -> UnfollowDialogClickListener(dialog as AlertDialog, presenter.isLoggedIn(), this).onClick(null)
                }
            }
            .show()
    }

    /** The presenter's word for "the shown user is followed". */
    override fun hideSkeleton() = setFollowing(true)

    override fun showSongs(songs: List<Song>) {
        binding.songsSection.root.setVisibleState(songs.isNotEmpty())
        songsAdapter.submitList(rows(songs))
    }

    override fun showFollowers() = binding.profileHeader.followerCount.setVisible()

    override fun showPlaylistName(name: String) {
        binding.profileHeader.followerCount.text = name
    }

    override fun showBlockedUser(user: User) {
        this.user = user
    }

    override fun showProfile(user: User) = showUserHeader(user)

    override fun bindUser(user: User) {
        this.user = user
    }

    override fun showHeaderImage() = binding.profileHeader.headerImage.setVisible()

    override fun showEmptyView() = binding.emptyView.setVisible()

    override fun hideEmptyView() = binding.emptyView.setGone()

    override fun showShareSheet() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.musicsite.example/${user.username ?: user.id}/")
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun showAlbums(albums: List<Album>) {
        binding.albumSection.root.setVisibleState(albums.isNotEmpty())
        binding.albumSection.listSection.playableProgressBar.setGone()
        albumsAdapter.submitList(rows(albums))
    }

    override fun showActivities(activities: List<OngoingActivity>) {
        binding.activitiesCount.setVisibleState(activities.isNotEmpty())
        binding.activitiesCount.text = getString(R.string.profile_ongoing_activities_count, activities.size)
        binding.activitiesCount.setOnClickListener(FragmentActionClickListener(this, activities, 2))
    }

    override fun showPlaylists(playlists: List<Playlist>) {
        binding.playlistsSection.root.setVisibleState(playlists.isNotEmpty())
        playlistsAdapter.submitList(rows(playlists))
    }

    override fun appendPlayableItems(items: List<PlayableItem>) {
        playlistsAdapter.submitList(playlistsAdapter.currentList + rows(items))
    }

    override fun showPlayableItems(items: List<PlayableItem>) = playlistsAdapter.submitList(rows(items))

    override fun clearList() {
        songsAdapter.submitList(emptyList())
        albumsAdapter.submitList(emptyList())
        playlistsAdapter.submitList(emptyList())
    }

    override fun hideSpinner() = binding.progressBar.setGone()

    /** The merch that the user sells, as its pages load: their count heads the merch row. */
    override fun showFeed(feed: ArrayList<Any>) {
        binding.profileHeader.bulletin.text = feed.size.toString()
    }

    override fun hideProgress() = binding.progressBar.setGone()

    /** The presenter's word for "the shown user is not followed". */
    override fun hideRefresh() = setFollowing(false)

    override fun notifyDataChanged() {
        songsAdapter.notifyDataSetChanged()
        albumsAdapter.notifyDataSetChanged()
        playlistsAdapter.notifyDataSetChanged()
    }

    override fun showFooter() = binding.footer.setVisible()

    override fun showPlayer() = binding.playAllButton.setVisible()

    override fun hidePlayer() = binding.playAllButton.setGone()

    override fun showContent() = binding.scrollView.setVisible()

    override fun hideContent() = binding.scrollView.setGone()

    override fun showTitleBar() = binding.toolbar.setVisible()

    override fun showDividerForFeed() = binding.divider.setVisible()

    override fun hideDivider() = binding.divider.setGone()

    override fun showList() = binding.scrollView.setVisible()

    override fun resetScroll() = binding.scrollView.scrollTo(0, 0)

    /** The presenter's word for "the merch row shows": the user sells merch. */
    override fun showSnackbar() = binding.profileHeader.bulletin.row.setVisible()

    /** The user's own profile: its button opens the profile editor. */
    override fun openSettings() = binding.profileHeader.editButton.setVisible()

    /** The presenter's word for "no partners to show" (no partner group, or none in it). */
    override fun showBanner() = binding.associatesCount.setGone()

    override fun showLoadingIndicator() = binding.songsSection.listSection.playableProgressBar.setVisible()

    override fun hideLoadingIndicator() = binding.songsSection.listSection.playableProgressBar.setGone()

    override fun hideBar() = binding.profileHeader.followButton.setGone()

    override fun showError() = binding.retryButton.setVisible()

    override fun hideError() = binding.retryButton.setGone()

    override fun showCount(count: Int) {
        binding.profileHeader.followerCount.text = AppHelper.formatCount(count)
    }

    override fun showPlayButton() = binding.playAllButton.setVisible()

    /** A count's row in the header: its label and the count, shown and hidden together. */
    private val View.row: View get() = parent as View

    override fun showTitle(title: String) {
        binding.profileHeader.followingCount.text = title
    }

    override fun hideTitle() = binding.profileHeader.followingCount.row.setGone()

    /** The presenter's word for how many of [owner]'s songs and albums the viewer likes. */
    override fun updateFollowerCount(count: Int, owner: User) {
        if (owner.id != user.id) return
        binding.likedCount.setVisible()
        binding.likedCount.text = AppHelper.formatCount(count)
    }

    /** The viewer likes none of the user's songs or albums. */
    override fun showDialog() = binding.likedCount.setGone()

    override fun showTabs() = binding.profileHeader.followingCount.row.setVisible()

    override fun hideTabs() = binding.profileHeader.followingCount.row.setGone()

    override fun enableButtons() {
        binding.profileHeader.followButton.isEnabled = true
        binding.profileHeader.editButton.isEnabled = true
    }

    override fun showToastHint() = showToast(getString(R.string.blocked_message_hint))

    override fun showBlockMessage(message: String) = showToast(message)

    override fun hideKeyboard() = binding.root.hideKeyboard()

    override fun refreshView() = presenter.refresh()

    override fun showUserHeader(user: User) {
        this.user = user
        val item = UserItem(user)
        binding.toolbar.title = item.nickname
        binding.profileHeader.nickname.text = item.nickname
        binding.profileHeader.nickname.setAccredited(item.accredited)
        binding.profileHeader.nickname.setOnBadgeClickListener(app.adapter.ActionClickListener(item, 2, this, binding.profileHeader))
        showBio(item.introduction)
        binding.profileHeader.avatar.setImageURI(item.imageUri)
        showCount(user.profile?.followerCount ?: 0)
        // A musician's songs and plays, counted on the musician's own profile too; a listener's
        // songs row counts the songs the listener likes, which the music page it opens lists, and
        // its following row whom the listener follows, on the listener's own profile too.
        if (item.isMusician) {
            showWarning(AppHelper.formatCount(user.profile?.songCount ?: 0))
            showUserName(AppHelper.formatCount(user.profile?.totalPlaysCount ?: 0))
        } else {
            showWarning(getString(R.string.profile_liked_songs_count, AppHelper.formatCount(user.profile?.likeSongsCount ?: 0)))
            showTabs()
            showTitle(AppHelper.formatCount(user.profile?.followingCount ?: 0))
        }
        user.isFollow?.let { setFollowing(it) }
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showSearchHint(nickname: String) {
        binding.toolbar.subtitle = nickname
    }

    override fun showLoadState(state: LoadState) {
        binding.progressBar.setVisibleState(state == LoadState.PREPAREING)
        binding.retryButton.setVisibleState(state == LoadState.ERROR)
        binding.emptyView.setVisibleState(state == LoadState.EMPTY)
        // The focus song's states (FOCUS, NORMAL) come once the page's content is there.
        binding.scrollView.setVisibleState(state in setOf(LoadState.FETCHED, LoadState.SUCCESS, LoadState.FINISHED, LoadState.FOCUS, LoadState.NORMAL))
    }

    override fun dismissDialog() = dismissLoading()

    override fun showDivider() = binding.divider.setVisible()

    override fun showErrorMessage() = binding.albumSection.listSection.playableRetry.setVisible()

    override fun hideSongsLoading() = binding.songsSection.listSection.playableProgressBar.setGone()

    override fun showSongsError() {
        binding.songsSection.listSection.playableProgressBar.setGone()
        binding.songsSection.listSection.playableRetry.setVisible()
    }

    /** The user's ongoing activities and merch on sale. */
    override fun showBulletin(bulletin: Bulletin) {
        showActivities(bulletin.ongoingActivityList)
        binding.profileHeader.bulletin.row.setVisibleState(bulletin.merchandiseList.isNotEmpty())
        binding.profileHeader.bulletin.text = bulletin.merchandiseList.size.toString()
    }

    override fun showCollections(collections: List<*>) {
        binding.playlistsSection.bodySection.playableProgressBar.setGone()
        // The collections are the user's featured songs, which hold no playlist: they leave the
        // section that the playlists' own load fills as it is, whichever answer comes last.
        collections.filterIsInstance<Playlist>().takeIf { it.isNotEmpty() }?.let { showPlaylists(it) }
    }

    override fun showCollectionsError() {
        binding.playlistsSection.bodySection.playableProgressBar.setGone()
        binding.playlistsSection.bodySection.playableRetry.setVisible()
    }

    override fun showFeeds(feeds: List<*>) {
        binding.feedsCount.setVisibleState(feeds.isNotEmpty())
        binding.feedsCount.text = feeds.size.toString()
    }

    override fun showFeedsError() = binding.feedsCount.setInvisible()

    override fun showMuteSuccess() = showToast(getString(R.string.edit_single_successful_message))

    override fun showMuteError() = showToast(getString(R.string.general_network_error))
}

/** The profile screen under the name some callers use. */
typealias UserProfileFragment2 = UserProfileFragment
