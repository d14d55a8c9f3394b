/*
 * Shows the liked songs of one artist, given as a User in the fragment arguments, in a list under
 * a collapsing app bar with a pull-to-refresh root. onCreateView looks up every required view and
 * builds ProfileHeaderBinding. onViewCreated then reads the user, sets up the toolbar, offset
 * listener, adapter, refresh and shuffle, and asks the presenter to load items. The LikedSongsView
 * methods switch visibility among the list, empty, error and progress views. AppBarOffsetListener
 * reads the binding and writes isAppBarExpanded, which canScrollUp combines with the list being at
 * its top.
 */
package app.hilt.fragment4

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.binding.ProfileHeaderBinding
import app.callbacks.LocationUserArguments
import app.lorderio.SongDetailFragment
import app.likes.presenter.ArtistLikedItemsContract
import app.support.AppHelper
import app.util.SnapScroller
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.getStatusBarHeight
import app.util.isAtTop
import app.util.setBlurredResource
import app.util.setBlurredUriString
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LikedSongsByArtistFragment : HiltFragment(), LikedSongsView, SongListAdapter.Listener {

    /**
     * Assigned in onCreateView; the getter stays public because AppBarOffsetListener reads these
     * views.
     */
    var binding: ProfileHeaderBinding by LifecycleAwareViewBinding(null)
        private set

    @Inject
    lateinit var presenter: ArtistLikedItemsContract

    /**
     * Written by AppBarOffsetListener on each offset change and true only at offset 0; it starts
     * true because the app bar starts expanded before the first callback.
     */
    var isAppBarExpanded = true
    private lateinit var listAdapter: SongListAdapter

    // Scrolling
    override fun canScrollUp(): Boolean = binding.listContent.isAtTop() && isAppBarExpanded

    /**
     * One instance per fragment, so the same object added in onViewCreated can be removed in
     * onFragmentStop.
     */
    private val offsetListener = AppBarOffsetListener(this)
    private val scrollObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // Whenever the adapter reports inserted rows, the list jumps to the first row, so
            // freshly submitted items start at the top.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.listContent.scrollToPosition(0)
            }
        }

    /**
     * Smooth-scrolls the list to position 0 and re-expands the app bar, so the page reopens at its
     * start.
     */
    override fun onPageShown() {
        val listContent = binding.listContent
        val scroller: RecyclerView.SmoothScroller = SnapScroller(-1, listContent.context)
        scroller.targetPosition = 0
        listContent.layoutManager?.startSmoothScroll(scroller)
        binding.appBar.setExpanded(true)
    }

    // SongListAdapter.Listener
    override fun onMoreClicked() {
    }

    /**
     * Only the tapped item reaches the presenter; the surrounding list is not used.
     */
    override fun onPlayableItemsSelect(playableItem: PlayableItem, playableItems: List<PlayableItem>) {
        presenter.playItem(playableItem)
    }

    override fun onItemImageClick(playableItem: PlayableItem, artworkView: SimpleDraweeView) {
        // Songs open the song detail, playable lists open the list screen, and any other type does
        // nothing; the artwork view is passed for the shared-element transition.
        when (playableItem) {
            is Song -> addChildFragment(
                fragment = SongDetailFragment.Factory.newInstance(playableItem),
                sharedElement = artworkView
            )
            is PlayableList -> addChildFragment(
                fragment = PlayableListFragment.newInstance(playableItem),
                sharedElement = artworkView
            )
        }
    }

    /*
     * Fragment life-cycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_liked_songs, container, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appBar = findRequiredView<AppBarLayout>(R.id.likedSongsByArtistAppBar)
        findRequiredView<LinearLayoutCompat>(R.id.likedSongsByArtistLinearLayoutCompat)
        val titleText = findRequiredView<TextView>(R.id.likedSongsByArtistTitleText)
        val coverImage = findRequiredView<SimpleDraweeView>(R.id.avatar)
        val emptyLayout = findRequiredView<DefaultEmpty>(R.id.emptyLayout)
        val errorLayout = findRequiredView<DefaultFault>(R.id.errorLayout)
        val listContent = findRequiredView<RecyclerView>(R.id.pageRecyclerView)
        val retryProgress = findRequiredView<ProgressBar>(R.id.retryProgress)
        val shuffleButton = findRequiredView<MaterialButton>(R.id.shuffleButton)
        // The layout root must be an SVSwipeRefreshLayout, or this cast throws.
        val root = view as SVSwipeRefreshLayout
        val subtitleText = findRequiredView<TextView>(R.id.subtitleText)
        val toolbar = findRequiredView<MaterialToolbar>(R.id.include)
        val toolbarBackground = findRequiredView<SimpleDraweeView>(R.id.toolbarBackground)
        val guideline = findRequiredView<Guideline>(R.id.guideline)
        val bodyText = findRequiredView<TextView>(R.id.bodyText)

        // The swipe-refresh root is passed twice: as the binding root and again among the child
        // views.
        binding = ProfileHeaderBinding(
            root, appBar, titleText, coverImage, emptyLayout, errorLayout, listContent, retryProgress,
            shuffleButton, root, subtitleText, toolbar, toolbarBackground, guideline, bodyText
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a user the screen goes back and skips all setup, so neither the listener nor the
        // adapter exists afterwards.
        val user = getUserFromFragmentArguments()
        if (user == null) {
            canGoBack()
            return
        }

        // Set up the top app bar
        applyStatusBarPadding(baseActivity, binding.toolbar)
        // Toolbar navigation leaves the screen the same way a missing user does.
        binding.toolbar.setNavigationOnClickListener { canGoBack() }

        // The toolbar receives status-bar padding, so the guideline moves down by the same height.
        // For example, a guideBegin of 56 with a 24 px status bar becomes 80. When there is no
        // activity, 0 is added.
        binding.guideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
            guideBegin += activity?.let { getStatusBarHeight(it) } ?: 0
        }

        // Expand Offset Listener
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        // Top app bar item details
        val userNickname = user.profile?.nickname
        // A null nickname leaves the subtitle empty.
        binding.subtitleText.text = userNickname

        // A profile image fills both the cover and the blurred toolbar background from the same
        // URI. Otherwise only the background falls back to the blurred placeholder, and the cover
        // is left unset.
        user.profile?.image?.let { profileImage ->
            binding.coverImage.setImageURI(profileImage)
            binding.toolbarBackground.setBlurredUriString(profileImage)
        } ?: run {
            binding.toolbarBackground.setBlurredResource(R.drawable.artwork_placeholder)
        }

        // List view
        val layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        binding.listContent.layoutManager = layoutManager

        // Meta text for each row comes from getMetaInfo below, bound to this RecyclerView.
        listAdapter = SongListAdapter.SongListAdapterFactory.create(
            SongListAdapter.ListSongConfig(
                customMetaTextProvider = binding.listContent::getMetaInfo,
                navigationIcon = R.drawable.ic_menu_grey
            ),
            this
        )

        binding.listContent.adapter = listAdapter
        binding.listContent.addItemSpacing(itemSpacing = 10, paddingStart = 20, paddingEnd = 20, paddingBottom = 20, startSpacing = 20)
        // Registered only after the adapter exists; onDestroyView unregisters it.
        listAdapter.registerAdapterDataObserver(scrollObserver)

        // Refresh
        binding.secondRefreshLayout.setOnRefreshListener { presenter.clearLikedItems() }

        binding.shuffleButton.setOnClickListener {
            presenter.shufflePlay()
        }

        // Called last, once listAdapter is assigned, because showSongs needs the lateinit adapter.
        presenter.loadArtistItems(user)
    }

    /**
     * Returns null when there are no arguments. From API 33 on, it reads the user through
     * LocationUserArguments; below that, it reads the parcelable stored under "KEY_USER". The cast
     * yields null when nothing is stored.
     */
    private fun getUserFromFragmentArguments(): User? {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LocationUserArguments.getUserArgument(it) as User?
            } else {
                it.getParcelable<User>("KEY_USER")
            }
        }
    }

    override fun onFragmentStart() {
    }

    /**
     * Detaches the same listener instance added in onViewCreated.
     */
    fun onFragmentStop() {
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    /**
     * The listener is removed first, and the observer is unregistered only if the adapter was
     * created, which does not happen when the user was missing.
     */
    override fun onDestroyView() {
        onFragmentStop()
        super.onDestroyView()
        if (::listAdapter.isInitialized) listAdapter.unregisterAdapterDataObserver(scrollObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only when the fragment itself is destroyed, so it survives
        // view recreation.
        presenter.onDetach()
    }

    /*
     * LikedSongsView implementation
     */

    override fun showSongs(playableItems: ArrayList<PlayableItem>) {
        // Every item, albums included, is wrapped as a SongItem row.
        val items = playableItems.map { playableItem ->
            SongListAdapter.ListItem.SongItem(playableItem)
        }

        // Submitting may insert rows, which fires scrollObserver and scrolls back to the top.
        listAdapter.submitList(items)
    }

    override fun hideRefresh() {
        binding.secondRefreshLayout.isRefreshing = false
    }

    /**
     * Shows the error layout with everything else hidden, and wires its retry button to the same
     * clear call that pull-to-refresh uses.
     */
    override fun showLoading() {
        binding.emptyLayout.setGone()
        binding.listContent.setGone()
        binding.errorLayout.setVisible()
        binding.shuffleButton.setGone()
        binding.retryProgress.setGone()

        binding.errorLayout.setOnRetryButtonClickListener { presenter.clearLikedItems() }
    }

    /**
     * The shuffle button appears only with the list; both the empty state and the error state hide
     * it.
     */
    override fun showContent() {
        binding.listContent.setVisible()
        binding.emptyLayout.setGone()
        binding.errorLayout.setGone()
        binding.shuffleButton.setVisible()
        binding.retryProgress.setGone()
    }

    override fun showEmptyState() {
        binding.emptyLayout.setVisible()
        binding.listContent.setGone()
        binding.errorLayout.setGone()
        binding.shuffleButton.setGone()
        binding.retryProgress.setGone()
    }

    override fun showMessage() {
        // Shown as a toast with the temporary-data message.
        AppHelper.showToast(requireContext(), getString(R.string.message_temporary_data), false)
    }

    override fun showSongCount(songCount: Int) {
        // The count is formatted into the title that fades with the app bar.
        binding.titleText.text = getString(R.string.liked_song_by_artist_top_bar_title, songCount)
    }

    /**
     * Fixed name this screen reports.
     */
    override fun getScreenName(): String = "Liked songs by artist"

    companion object
}

/**
 * Every row is by the screen's artist, so the row's meta text names the album a song is on and the
 * year an album came out; null keeps the adapter's default text.
 */
private fun RecyclerView.getMetaInfo(playableItem: PlayableItem): String? = when (playableItem) {
    is Song -> playableItem.album?.name
    is Album -> playableItem.publishAt?.year?.toString()
    else -> null
}
