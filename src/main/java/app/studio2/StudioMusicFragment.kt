/*
 * Builds a studio music screen with three sections: albums, featuring songs and songs. Each
 * section is a list with its own loading, empty and retry views, and the screen also has tabs and
 * a top navigation bar. onCreateView binds the hand-inflated layout by id. onViewCreated gives
 * each RecyclerView its adapter and a LoadMoreHelper, then calls presenter.onAttach, after which
 * the overridden view methods switch which child of a section, and which single section, is
 * visible. Tab positions go to presenter.onTabChanged, and results from other screens come back
 * through fragment-result listeners and activity-result launchers. onDestroyView detaches the
 * presenter and clears those listeners, so view calls are only valid between onViewCreated and
 * onDestroyView.
 */
package app.studio2

import app.account.ListenerDispatcher
import app.adapter.SongListAdapter
import app.album.ui.StudioMusicView
import app.association.listener.ForwardingCallback
import app.callback.ActivityResultDispatcher
import app.callbacks.DispatchingCallback
import app.callbacks.DispatchingResultCallback
import app.callbacks.LambdaCallback
import app.feed.top.FeedResultHandler
import app.ui.DelegatingCallback
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ActionClickListener
import app.ui.listeners.CallbackDispatcher
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ScreenClickHandler
import app.ui.listeners.SwitchingClickListener
import app.ui3.StudioMusicAdapter
import app.util.SongFilter
import app.util.addFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.support.LoadMoreHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import app.binding.ConstraintRecyclerEmptyBinding
import app.binding.EmptyListBinding
import com.lorvinix.lorvinix.databinding.FragmentStudioMusicBinding
import app.binding.StudioListBinding
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.widget.StudioListHeadContent
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves as the view for the presenter and as the tap listener for both song adapters, since
 * songsAdapter and featuringSongsAdapter are both created with listener = this.
 */
@AndroidEntryPoint
class StudioMusicFragment : HiltStudioMusicFragmentBase(), StudioAlbumsListView, SongListAdapter.Listener {

    companion object

    /**
     * Hilt injects this field during fragment attach, before onViewCreated reads it for the
     * filter, the tab listener and onAttach.
     */
    @Inject lateinit var presenter: StudioMusicView

    /**
     * Assigned in onViewCreated and replaced each time a new view is created, so touching these
     * helpers before the first onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var songsLoadMoreHelper: LoadMoreHelper
    lateinit var albumsLoadMoreHelper: LoadMoreHelper
    lateinit var featuringLoadMoreHelper: LoadMoreHelper

    /**
     * Built at construction, outside the view lifecycle, so the same adapter is reattached to each
     * new songs RecyclerView. The cast to a function type only checks that the object is a
     * one-argument function, because generic parameters are erased at runtime.
     */
    val songsAdapter = SongListAdapter.SongListAdapterFactory.createWithDefaults(
        config = SongListAdapter.ListSongConfig(customMetaTextProvider = LambdaCallback(this, 14) as (PlayableItem) -> String?),
        listener = this
    )

    val albumsAdapter = StudioMusicAdapter(object : StudioMusicAdapter.Listener {
        // Pushes the album detail fragment with its albumId. It then listens for the album-updated
        // result on the parent FragmentManager, with this fragment as lifecycle owner. Registering
        // again for the same key replaces the earlier listener, so repeated taps do not stack
        // listeners.
        override fun onItemClicked(albumId: String) {
            val albumDetail = StudioAlbumFragment().apply {
                arguments = Bundle().apply {
                    putString("albumId", albumId)
                }
            }
            requireBaseActivity().addFragment(R.id.fragment_view, albumDetail)
            parentFragmentManager.setFragmentResultListener(
                "REQUEST_KEY_IS_ALBUM_UPDATED",
                this@StudioMusicFragment,
                ForwardingCallback(this@StudioMusicFragment, 11)
            )
        }

        // Starts the album editor with no extras; its result arrives at the callback registered
        // with albumEditorLauncher.
        override fun onHeaderActionClicked() {
            val createNewAlbum = Intent(requireBaseActivity(), AlbumEditorActivity::class.java)
            albumEditorLauncher.launch(createNewAlbum)
        }

        override fun onCreateClicked() {
            requireBaseActivity().addFragment(R.id.fragment_view, StudioAlbumSinglesFragment())
        }

        // Retrying from the albums list reloads only the un-albumed songs count through the
        // presenter, not the album page itself.
        override fun onRetryClicked() {
            presenter.loadUnAlbumSongsCount()
        }
    })

    /**
     * Sits first in the featuring ConcatAdapter, above featuringSongsAdapter. Only onCreateClicked
     * acts; item, header-action and retry taps are ignored.
     */
    val featuringHeaderAdapter = StudioMusicAdapter(object : StudioMusicAdapter.Listener {
        override fun onItemClicked(albumId: String) = Unit
        override fun onHeaderActionClicked() = Unit
        override fun onCreateClicked() {
            // Opens the hybrid web view at a fixed start page with URL interception turned off;
            // the result is delivered to hybridWebViewLauncher.
            val intent = Intent(activity, HybridWebViewActivity::class.java)
            intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.studio.example/music/manage/feature_songs/")
            intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
            hybridWebViewLauncher.launch(intent)
        }

        override fun onRetryClicked() = Unit
    })

    /**
     * Uses default config, so unlike songsAdapter it supplies no custom meta text. Its taps reach
     * the same onPlayableItemsSelect and onItemImageClick.
     */
    val featuringSongsAdapter = SongListAdapter.SongListAdapterFactory.createWithDefaults(listener = this)

    /**
     * Each trigger is handed to the LoadMoreHelper of its own list in onViewCreated: songs here,
     * then albums and featuring below.
     */
    val songsLoadMoreTrigger = FeedResultHandler(this, 5)

    val albumsLoadMoreTrigger = DispatchingCallback(this, 7)

    val featuringLoadMoreTrigger = ListenerDispatcher(this, 8)

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED.
     * Registering them as field initializers meets that rule, so these calls must not move into
     * onViewCreated or a click handler.
     */
    val albumEditorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchingResultCallback(this, 10)::onActivityResult
    )

    val hybridWebViewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 11)
    )

    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegatingCallback(this, 14)
    )

    /**
     * Set in onCreateView before the root is returned, and read by every view-toggling method
     * below, so those methods assume a live view.
     */
    var binding: FragmentStudioMusicBinding by LifecycleAwareViewBinding(null)
        private set

    override fun getScreenName(): String = "Studio music"

    override fun onFragmentStart() = Unit

    /**
     * Detaches the presenter and removes both result listeners before the view is torn down by
     * super. Clearing the album-updated key when no album was ever opened removes nothing and is
     * harmless.
     */
    override fun onDestroyView() {
        presenter.onDetach()

        parentFragmentManager.clearFragmentResultListener("REQUEST_KEY_UPDATE_MUSIC_DATA")
        parentFragmentManager.clearFragmentResultListener("REQUEST_KEY_IS_ALBUM_UPDATED")

        super.onDestroyView()
    }

    /**
     * Inflates the layout without attaching it to container, then looks up every child by id. If
     * any id is missing, it throws a NullPointerException carrying that id's resource name. Note
     * the naming: the albums section is bound as headerView, featuring as contentView and songs as
     * footerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reports a child view that the layout is expected to contain
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val view = inflater.inflate(R.layout.constraint_recycler_empty, container, false)

        // Each section's children are searched inside that section's root, not the whole layout,
        // so the ids only need to be unique within a section.
        val albumsRoot = ViewBindings.findChildViewById<View>(view, R.id.albumsRoot)
            ?: throw missingView(view, R.id.albumsRoot)
        val albumsEmpty = ViewBindings.findChildViewById<DefaultEmpty>(albumsRoot, R.id.albumsEmpty)
            ?: throw missingView(albumsRoot, R.id.albumsEmpty)
        val albumsRetry = ViewBindings.findChildViewById<DefaultFault>(albumsRoot, R.id.albumsRetry)
            ?: throw missingView(albumsRoot, R.id.albumsRetry)
        val albumsRecycler = ViewBindings.findChildViewById<RecyclerView>(albumsRoot, R.id.albumsRecycler)
            ?: throw missingView(albumsRoot, R.id.albumsRecycler)
        val albumsLoading = ViewBindings.findChildViewById<ProgressBar>(albumsRoot, R.id.albumsLoading)
            ?: throw missingView(albumsRoot, R.id.albumsLoading)
        // The three section binding constructors take their views in different orders (loading
        // first here, root first for songs), so keep each argument list matched to its class.
        val headerView = ConstraintRecyclerEmptyBinding(
            albumsLoading, albumsRoot as ConstraintLayout, albumsRecycler, albumsEmpty, albumsRetry
        )

        val featuringRoot = ViewBindings.findChildViewById<View>(view, R.id.featuringRoot)
            ?: throw missingView(view, R.id.featuringRoot)
        val featuringEmpty = ViewBindings.findChildViewById<DefaultEmpty>(featuringRoot, R.id.featuringEmpty)
            ?: throw missingView(featuringRoot, R.id.featuringEmpty)
        val featuringRetry = ViewBindings.findChildViewById<DefaultFault>(featuringRoot, R.id.featuringRetry)
            ?: throw missingView(featuringRoot, R.id.featuringRetry)
        val featuringRecycler = ViewBindings.findChildViewById<RecyclerView>(featuringRoot, R.id.featuringRecycler)
            ?: throw missingView(featuringRoot, R.id.featuringRecycler)
        val featuringLoading = ViewBindings.findChildViewById<ProgressBar>(featuringRoot, R.id.featuringLoading)
            ?: throw missingView(featuringRoot, R.id.featuringLoading)
        val contentView = EmptyListBinding(
            featuringLoading, featuringRoot as ConstraintLayout, featuringRecycler, featuringEmpty, featuringRetry
        )

        val songsRoot = ViewBindings.findChildViewById<View>(view, R.id.songsRoot)
            ?: throw missingView(view, R.id.songsRoot)
        val songsEmpty = ViewBindings.findChildViewById<DefaultEmpty>(songsRoot, R.id.songsEmpty)
            ?: throw missingView(songsRoot, R.id.songsEmpty)
        val songsRetry = ViewBindings.findChildViewById<DefaultFault>(songsRoot, R.id.songsRetry)
            ?: throw missingView(songsRoot, R.id.songsRetry)
        val songsRecycler = ViewBindings.findChildViewById<RecyclerView>(songsRoot, R.id.songsRecycler)
            ?: throw missingView(songsRoot, R.id.songsRecycler)
        val songsHeadContent = ViewBindings.findChildViewById<StudioListHeadContent>(songsRoot, R.id.songsHeadContent)
            ?: throw missingView(songsRoot, R.id.songsHeadContent)
        val songsLoading = ViewBindings.findChildViewById<ProgressBar>(songsRoot, R.id.songsLoading)
            ?: throw missingView(songsRoot, R.id.songsLoading)
        val footerView = StudioListBinding(
            songsRoot as ConstraintLayout, songsEmpty, songsRetry, songsRecycler, songsHeadContent, songsLoading
        )

        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.studioMusicTabs)
            ?: throw missingView(view, R.id.studioMusicTabs)
        val topNavigation = ViewBindings.findChildViewById<StudioTopNavigation>(view, R.id.studioMusicTopNavigation)
            ?: throw missingView(view, R.id.studioMusicTopNavigation)

        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        binding = FragmentStudioMusicBinding(view as LinearLayout, headerView, contentView, footerView, tabs, topNavigation)
        return binding.root
    }

    /**
     * Order matters here: the filter is applied, listeners and adapters are wired, and the result
     * listener is registered before presenter.onAttach, so the presenter starts against a fully
     * wired view.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // From API 33 the typed getSerializable returns null for a value that is not a SongFilter.
        // Older releases use the untyped call and cast, which throws ClassCastException for a
        // wrong type. In both cases a missing filterType argument leaves the presenter's filter
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "filterType", SongFilter::class.java
            )?.let(presenter::setSongStatusFilter)
        } else {
            arguments?.getSerializable("filterType")?.let {
                presenter.setSongStatusFilter(songStatusFilter = it as SongFilter)
            }
        }

        binding.topNavigation.apply {
            applyStatusBarPadding(activity = requireBaseActivity(), view = this)
            setNavigationOnClickListener(ActionClickListener(this@StudioMusicFragment, 25))
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is dropped; otherwise the zero-based tab index, such as 1
                // for the second tab, goes to the presenter.
                tab?.position?.let(presenter::onTabChanged)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // Songs section: two header-button listeners, the list with its load-more helper and
        // spacing, and a retry button.
        with(binding.footerView) {
            headContent.run {
                setOnButtonClickListener(MultiActionClickListener(this@StudioMusicFragment, 17))

                setOnContentButtonClickListener(ClickDispatcher(this@StudioMusicFragment, 20))
            }

            rvStudioMusicSongs.adapter = songsAdapter
            // A new helper is bound to the freshly created RecyclerView, replacing any from an
            // earlier view.
            songsLoadMoreHelper = LoadMoreHelper(songsLoadMoreTrigger, rvStudioMusicSongs)
            rvStudioMusicSongs.addItemSpacing(itemSpacing = 10, startSpacing = 0, paddingStart = 0, paddingEnd = 10, paddingBottom = 20)

            musicSongsRetry.setOnRetryButtonClickListener(ScreenClickHandler(this@StudioMusicFragment, 16))
        }

        with(binding.headerView) {
            recyclerView.adapter = albumsAdapter
            albumsLoadMoreHelper = LoadMoreHelper(albumsLoadMoreTrigger, recyclerView)
            // Albums and featuring lists use 20 for start spacing and start padding, while the
            // songs list uses 0, with end padding 10 instead of 20.
            recyclerView.addItemSpacing(itemSpacing = 10, startSpacing = 20, paddingStart = 20, paddingEnd = 20, paddingBottom = 20)
            musicAlbumsRetry.setOnRetryButtonClickListener(ActionClickHandler(this@StudioMusicFragment, 20))
        }

        with(binding.contentView) {
            // Header rows from featuringHeaderAdapter are shown first, then the featuring song
            // rows, in one scrolling list.
            val concatAdapter = ConcatAdapter(featuringHeaderAdapter, featuringSongsAdapter)
            rvStudioMusicFeaturing.adapter = concatAdapter
            featuringLoadMoreHelper = LoadMoreHelper(featuringLoadMoreTrigger, rvStudioMusicFeaturing)
            rvStudioMusicFeaturing.addItemSpacing(itemSpacing = 10, startSpacing = 20, paddingStart = 20, paddingEnd = 20, paddingBottom = 20)
            musicFeaturingRetry.setOnRetryButtonClickListener(SwitchingClickListener(this@StudioMusicFragment, 19))
        }

        // This fragment is the lifecycle owner here rather than the view lifecycle, so the
        // listener is cleared in onDestroyView and registered again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_UPDATE_MUSIC_DATA",
            this,
            CallbackDispatcher(this, 12)
        )

        presenter.onAttach()
    }

    /**
     * Clearing isLoading after submitting lets the songs helper request the next page again.
     */
    override fun showSongs(songs: List<Song>) {
        songsAdapter.submitSongs(songs)
        songsLoadMoreHelper.isLoading = false
    }

    /**
     * Both song adapters route here. Only the tapped item's id is passed on, and the items list is
     * ignored.
     */
    override fun onPlayableItemsSelect(item: PlayableItem, items: List<PlayableItem>) {
        val songId = item.id
        // Only the tapped item's id is passed on, together with this fragment's class name.
        requireBaseActivity().addFragment(R.id.fragment_view, StudioSongFragment.newInstance(songId, javaClass.name))
    }

    /**
     * An image tap opens the same song screen as a row tap; the image view argument is not used.
     */
    override fun onItemImageClick(item: PlayableItem, item2: SimpleDraweeView) {
        requireBaseActivity().addFragment(R.id.fragment_view, StudioSongFragment.newInstance(item.id, javaClass.name))
    }

    override fun onMoreClicked() = Unit


    // region StudioAlbumsListView

    override fun showUnauthorized() {
        // Only clears the albums helper's loading flag; no views change.
        albumsLoadMoreHelper.isLoading = false
    }

    /**
     * Featuring section: shows the empty view and hides loading, list and retry.
     */
    override fun showEmptyState() {
        binding.contentView.apply {
            musicFeatureEmpty.setVisible()
            studioMusicFeaturingLoading.setGone()
            rvStudioMusicFeaturing.setGone()
            musicFeaturingRetry.setGone()
        }
    }

    fun onFeaturingEmpty() = Unit

    /**
     * Albums section: shows the retry view and hides loading and empty. No albums-section method
     * here changes the RecyclerView's visibility.
     */
    override fun showDeleteSuccess() {
        binding.headerView.apply {
            musicAlbumsRetry.setVisible()
            studioMusicAlbumsLoading.setGone()
            musicAlbumsEmpty.setGone()
        }
    }

    /**
     * Songs section: shows the empty view and hides list, loading and retry.
     */
    override fun stopLoadingMore() {
        binding.footerView.apply {
            musicSongsEmpty.setVisible()
            rvStudioMusicSongs.setGone()
            studioMusicSongsLoading.setGone()
            musicSongsRetry.setGone()
        }
    }

    override fun showSongCount(resId: Int) {
        binding.footerView.headContent.content = requireContext().getString(resId)
    }

    /**
     * A non-null count gives the featuring header a heading plus one row whose body is formatted
     * with the count (3 gives that string with 3). A null count empties the header rows, leaving
     * only featuring songs.
     */
    override fun setAlbumCount(albumCount: Int?) {
        if (albumCount != null) {
            featuringHeaderAdapter.submitList(
                listOf(
                    StudioMusicAdapter.AdapterItem.HeadAdapterItem(getString(R.string.studio_header_artist_files), null),
                    StudioMusicAdapter.AdapterItem.ListGroupAdapterItem(
                        imageResource = R.drawable.ic_ip_mark_24,
                        title = getString(R.string.studio_music_item_add_artist_file_title),
                        content = getString(R.string.studio_music_item_add_album_body, albumCount)
                    )
                )
            )
        } else {
            featuringHeaderAdapter.submitList(emptyList())
        }
    }

    /**
     * Example traces. albumCount null and hasMore false gives only the created heading and the
     * albums. albumCount 5 and hasMore false gives heading, a manage row formatted with 5, created
     * heading, albums. hasMore true puts the retry row in place of the manage row, even when the
     * count is null. The else branch is reached only when albumCount is non-null.
     */
    override fun showAlbumPage(albumCount: Int?, hasMore: Boolean, albums: List<Album>) {
        val albumsHeaderItems = mutableListOf<StudioMusicAdapter.AdapterItem>()

        if (albumCount != null || hasMore) {
            albumsHeaderItems.add(StudioMusicAdapter.AdapterItem.HeadAdapterItem(getString(R.string.migrated_albums_header_view), null))

            if (hasMore) {
                albumsHeaderItems.add(StudioMusicAdapter.AdapterItem.RetryAdapterItem.instance)
            } else {
                albumsHeaderItems.add(
                    StudioMusicAdapter.AdapterItem.ListGroupAdapterItem(
                        imageResource = R.drawable.ic_ip_album,
                        title = getString(R.string.migrated_manage_albums),
                        content = getString(R.string.studio_music_item_add_album_body, albumCount)
                    )
                )
            }
        }

        albumsHeaderItems.add(
            StudioMusicAdapter.AdapterItem.HeadAdapterItem(
                getString(R.string.studio_music_header_created),
                getString(R.string.studio_my_creations_head_content)
            )
        )

        // Each album becomes one row after the headings, and submitList replaces the whole
        // previous list, so each call must carry the full album set.
        albumsHeaderItems.addAll(albums.map(StudioMusicAdapter.AdapterItem::AlbumAdapterItem))
        val items = albumsHeaderItems.toList()

        albumsAdapter.submitList(items)
    }

    /**
     * Featuring section: shows the loading indicator and hides list, retry and empty.
     */
    override fun showSaveError() {
        binding.contentView.run {
            studioMusicFeaturingLoading.setVisible()
            rvStudioMusicFeaturing.setGone()
            musicFeaturingRetry.setGone()
            musicFeatureEmpty.setGone()
        }
    }

    /**
     * No songs clears the featuring song rows, heading included. Two songs give three rows: the
     * heading, then one SongItem per song in input order.
     */
    override fun showSongsRemoved(songs: List<Song>) {
        if (songs.isEmpty()) {
            featuringSongsAdapter.submitList(emptyList())
        } else {
            val listItems = mutableListOf<SongListAdapter.ListItem>().apply {
                add(SongListAdapter.ListItem.HeadItem(getString(R.string.studio_music_songs_header_title), null))
                addAll(songs.map { SongListAdapter.ListItem.SongItem(song = it) })
            }

            featuringSongsAdapter.submitList(listItems.toList())
        }
    }

    /**
     * Albums section: shows the empty view and hides loading and retry.
     */
    override fun showDeleteError() {
        binding.headerView.apply {
            musicAlbumsEmpty.setVisible()
            studioMusicAlbumsLoading.setGone()
            musicAlbumsRetry.setGone()
        }
    }

    /**
     * Songs section: shows the retry view and hides list, loading and empty.
     */
    override fun refreshList() {
        binding.footerView.apply {
            musicSongsRetry.setVisible()
            rvStudioMusicSongs.setGone()
            studioMusicSongsLoading.setGone()
            musicSongsEmpty.setGone()
        }
    }

    /**
     * Songs section: shows the loading indicator and hides list, retry and empty.
     */
    override fun stopRefreshing() {
        binding.footerView.apply {
            studioMusicSongsLoading.setVisible()
            rvStudioMusicSongs.setGone()
            musicSongsRetry.setGone()
            musicSongsEmpty.setGone()
        }
    }

    /**
     * Songs section: shows the list and hides loading, retry and empty.
     */
    override fun startLoadingMore() {
        binding.footerView.apply {
            rvStudioMusicSongs.setVisible()
            studioMusicSongsLoading.setGone()
            musicSongsRetry.setGone()
            musicSongsEmpty.setGone()
        }
    }

    /**
     * Albums section: hides loading, retry and empty, leaving the list as the only visible child.
     */
    override fun showAddSongDialog() {
        binding.headerView.apply {
            studioMusicAlbumsLoading.setGone()
            musicAlbumsRetry.setGone()
            musicAlbumsEmpty.setGone()
        }
    }

    /**
     * Albums section: shows the loading indicator and hides retry and empty.
     */
    override fun showSortOptions() {
        binding.headerView.apply {
            studioMusicAlbumsLoading.setVisible()
            musicAlbumsRetry.setGone()
            musicAlbumsEmpty.setGone()
        }
    }

    /**
     * Only clears the featuring helper's loading flag so it may request more.
     */
    override fun hideEmptyState() {
        featuringLoadMoreHelper.isLoading = false
    }

    /**
     * Featuring section: shows the list and hides retry, loading and empty.
     */
    override fun hideProgress() {
        with(binding.contentView) {
            rvStudioMusicFeaturing.setVisible()
            musicFeaturingRetry.setGone()
            studioMusicFeaturingLoading.setGone()
            musicFeatureEmpty.setGone()
        }
    }

    /**
     * This method, showSaveSuccess and hideAddSongDialog each show exactly one section root and
     * hide the other two. Here featuring is shown, there songs and albums are.
     */
    override fun onNetworkError() {
        binding.contentView.apply {
            root.setVisible()
        }

        binding.footerView.apply {
            root.setGone()
        }

        binding.headerView.apply {
            root.setGone()
        }
    }

    /**
     * Featuring section: shows the retry view and hides loading, list and empty.
     */
    override fun showDeleteDialog() {
        with(binding.contentView) {
            musicFeaturingRetry.setVisible()
            studioMusicFeaturingLoading.setGone()
            rvStudioMusicFeaturing.setGone()
            musicFeatureEmpty.setGone()
        }
    }

    /**
     * Shows only the songs section.
     */
    override fun showSaveSuccess() {
        binding.footerView.apply {
            root.setVisible()
        }

        binding.headerView.apply {
            root.setGone()
        }

        with(binding.contentView) {
            root.setGone()
        }
    }

    /**
     * Shows only the albums section.
     */
    override fun hideAddSongDialog() {
        binding.headerView.apply {
            root.setVisible()
        }

        binding.footerView.apply {
            root.setGone()
        }

        with(binding.contentView) {
            root.setGone()
        }
    }

    // endregion

}
