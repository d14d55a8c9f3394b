/*
 * Shows one user's music profile as stacked sections: liked songs, top songs, albums, playlists,
 * favorites, a liked-count banner and an empty view. onCreateView binds the layout and throws if
 * any required child view is missing. onViewCreated then attaches the presenter, reads the user
 * from the arguments and gives it to the presenter, and wires each section's adapter and buttons
 * to SectionActions. The presenter answers through ProfileMusicView: the set*State calls choose
 * what each section shows, and the show* calls fill its adapter. Item clicks either open a child
 * fragment or ask the presenter to play; opening an album also registers a result listener, which
 * onDestroyView clears.
 */
package app.lorderio.merch

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.adapter.AlbumListAdapter
import app.adapter.ItemListController
import app.adapter.SongListAdapter
import app.activity2.PlayableDetailFragment
import app.adapters.PlayableListFragment
import app.binding.ConstraintTextBinding3
import app.binding.FooterButtonsBinding
import app.binding.HorizontalSectionBinding
import app.binding.NestedScrollBinding
import app.binding.ProfileSectionBinding
import app.callbacks.LocationUserArguments
import app.fragment.inject.UserAlbumsFragment
import app.playlist3.UserPlaylistsFragment
import app.songs.UserSongsFragment
import app.lorderio.SongDetailFragment
import app.hilt.fragment4.MyLikesFragment
import app.hilt.fragment4.UserLikesFragment
import app.merchandise3.UserProfileContract
import app.support.LoadState
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

/**
 * Hilt injects the presenter. The fragment acts as the screen's view and as the listener for all
 * three adapter types, so every item click comes back to it.
 */
@AndroidEntryPoint
class ProfileMusicFragment : DetailFragment(),
    ProfileMusicView,
    AlbumListAdapter.AlbumListener,
    ItemListController.Listener,
    SongListAdapter.SongListListener {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so calls on it happen while this
     * fragment has a view.
     */
    @Inject
    lateinit var presenter: UserProfileContract

    /**
     * Assigned once in onCreateView. Every view callback below reads its sections from this
     * binding, so those callbacks need a created view.
     */
    private var binding: NestedScrollBinding by LifecycleAwareViewBinding(null)

    /**
     * Inner class, so its handlers read the current binding and presenter when a click happens
     * rather than when they are wired.
     */
    private val listener = SectionActions()

    /** The songs last shown in the liked-songs section, played by its "play all" button. */
    private var likedSongs: List<Song> = emptyList()

    /**
     * Liked-songs list, in bottomSection. Its config differs from the top-songs and favorites
     * adapters only in the first flag.
     */
    private val songsAdapter =
        SongListAdapter.SongListAdapterFactory.create(config = SongListAdapter.ListSongConfig(false, null, false, R.drawable.ic_song_options), listener = this)
    private val topSongsAdapter =
        SongListAdapter.SongListAdapterFactory.create(config = SongListAdapter.ListSongConfig(true, null, false, R.drawable.ic_song_options), listener = this)
    /**
     * Lazy, so it is built on first use, when onViewCreated attaches it to the albums list.
     */
    private val albumsAdapter by lazy { AlbumListAdapter(listener = this@ProfileMusicFragment, fixedWidth = true) }
    private val playlistsAdapter by lazy { ItemListController(listener = this@ProfileMusicFragment) }
    private val favoritesAdapter =
        SongListAdapter.SongListAdapterFactory.create(config = SongListAdapter.ListSongConfig(true, null, false, R.drawable.ic_song_options), listener = this)

    /**
     * Inflates without attaching to the container, then looks up each required child in a fixed
     * order. Before each lookup missingId is set to that child's id, so the exception names the
     * first one missing. For example, if the content layout and albums view are found but
     * profileMusicEmptyView is not, the message names profileMusicEmptyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.nested_scroll, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.profileMusicContentLayout
        val contentLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.profileMusicContentLayout)
        if (contentLayout != null) {
            missingId = R.id.albumsView
            val albumsView = ViewBindings.findChildViewById<View>(view, R.id.albumsView)
            if (albumsView != null) {
                // The albums child is an included layout, so it is bound with its own binding
                // class before the next lookup.
                val albumsSection = HorizontalSectionBinding.bind(albumsView)
                missingId = R.id.profileMusicEmptyView
                val emptyView = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.profileMusicEmptyView)
                if (emptyView != null) {
                    missingId = R.id.topSongsView
                    val topSongsView = ViewBindings.findChildViewById<View>(view, R.id.topSongsView)
                    if (topSongsView != null) {
                        val topSongsSection = ProfileSectionBinding.bind(topSongsView)
                        missingId = R.id.favoritesView
                        val favoritesView = ViewBindings.findChildViewById<View>(view, R.id.favoritesView)
                        if (favoritesView != null) {
                            val favoritesSection = ProfileSectionBinding.bind(favoritesView)
                            missingId = R.id.likedBannerView
                            val likedBannerView = ViewBindings.findChildViewById<View>(view, R.id.likedBannerView)
                            if (likedBannerView != null) {
                                val likedBanner = ConstraintTextBinding3.bind(likedBannerView)
                                missingId = R.id.playlistsView
                                val playlistsView = ViewBindings.findChildViewById<View>(view, R.id.playlistsView)
                                if (playlistsView != null) {
                                    val playlistsSection = HorizontalSectionBinding.bind(playlistsView)
                                    missingId = R.id.likedSongsView
                                    val likedSongsView = ViewBindings.findChildViewById<View>(view, R.id.likedSongsView)
                                    if (likedSongsView != null) {
                                        val likedSongsSection = FooterButtonsBinding.bind(likedSongsView)
                                        // Arguments are positional and must follow the binding's
                                        // constructor order. The cast fails with a
                                        // ClassCastException if the layout root is not a
                                        // NestedScrollView.
                                        binding = NestedScrollBinding(
                                            view as NestedScrollView,
                                            contentLayout,
                                            albumsSection,
                                            emptyView,
                                            topSongsSection,
                                            favoritesSection,
                                            likedBanner,
                                            playlistsSection,
                                            likedSongsSection
                                        )
                                        return binding.rootScroll
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Detaches the presenter before the view goes away. It also removes the album-updated listener
     * from the same grandparent fragment manager that onPlayableItemClick registered it on.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        parentFragment?.parentFragmentManager?.clearFragmentResultListener("REQUEST_KEY_ALBUM_UPDATED")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the arguments are read. With no arguments or no user, the method returns
        // here: the presenter stays attached but has no user, and no section is wired.
        presenter.onAttach()
        val arguments = this.arguments ?: return
        // From API 33 a helper reads the user; older versions use the deprecated getParcelable
        // under "KEY_USER". The nullable cast returns on null and throws if the value is some
        // other Parcelable.
        val user = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocationUserArguments.getUserArgument(arguments)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("KEY_USER")
        }) as User? ?: return
        // The presenter receives the user before any click handler can ask it to load or play.
        presenter.setUser(user = user)

        // setup like songs
        binding.bottomSection.apply {
            // In the liked-songs footer, the button hides the whole section through
            // SectionActions.
            footerBinding.apply {
                head.title.text = getString(R.string.str_home_hot_view)
                button.run {
                    // Uses baseActivity as the context to load the arrow icon.
                    icon = ContextCompat.getDrawable(baseActivity, R.drawable.ic_up_arrow)
                    text = getString(R.string.str_user_favorites_hide)
                    setOnClickListener { listener.onLikedSongHideClicked() }
                }
            }
            // In the liked-songs header, the retry button asks the presenter for featured songs
            // again.
            headerBinding.apply {
                recyclerView.adapter = songsAdapter
                recyclerView.addItemSpacing(10, 20, 20, 10, 10)
                button.setOnClickListener { listener.onLikedSongRetryClicked() }
            }
            // Play all reads likedSongs when clicked, so it plays whatever showLikedSongs last
            // stored.
            actionButton.apply {
                text = getString(R.string.str_play_all)
                setOnClickListener {
                    listener.onLikedPlayAllClicked(user = user)
                }
            }
        }
        // setup top song
        binding.firstSection.apply {
            // Top songs: the header's "see all" opens the user's full song list, and the body
            // holds the list and its retry button.
            headerSection.apply {
                head.title.text = getString(R.string.profile_my_top_track)
                button.setOnClickListener {
                    listener.onTopSeeAllClicked(user = user)
                }
            }
            bodySection.apply {
                recyclerView.adapter = topSongsAdapter
                recyclerView.addItemSpacing(10, 20, 20, 10, 10)
                button.setOnClickListener {
                    listener.onTopSongRetryClicked()
                }
            }
        }
        // setup albums
        binding.firstIncluded.apply {
            // Albums: the header's "see all" opens the user's albums, and the list section holds
            // the horizontal list and its retry button.
            headerSection.apply {
                head.title.text = getString(R.string.part_album_play_list)
                button.setOnClickListener {
                    listener.onAlbumSeeAllClicked(user = user)
                }
            }
            listSection.apply {
                recyclerView.adapter = albumsAdapter
                actionButton.setOnClickListener {
                    listener.onAlbumRetryClicked()
                }
                recyclerView.applyHorizontalPadding(10, 10, 10, 20)
            }
        }
        // setup playlists
        binding.secondIncluded.apply {
            headerSection.apply {
                head.title.text = getString(R.string.play_list)
                button.setOnClickListener {
                    listener.onPlaylistSeeAllClicked(user = user)
                }
            }
            // Playlists use the same list-section layout as albums, with the playlists controller
            // as the adapter.
            listSection.apply {
                recyclerView.adapter = playlistsAdapter
                actionButton.setOnClickListener {
                    listener.onPlaylistRetryClicked()
                }
                recyclerView.applyHorizontalPadding(10, 10, 10, 20)
            }
        }
        // setup my favorites
        binding.secondSection.apply {
            // Favorites: the header's "see all" opens the user's likes, and the body holds the
            // list and its retry button.
            headerSection.apply {
                head.title.text = getString(R.string.favorite)
                button.setOnClickListener {
                    listener.onFavoritesSeeAllClicked(user = user)
                }
            }
            bodySection.apply {
                recyclerView.adapter = favoritesAdapter
                recyclerView.addItemSpacing(10, 20, 20, 10, 10)
                button.setOnClickListener {
                    listener.onFavoritesRetryClicked()
                }
            }
        }
        // liked song header
        binding.footerSection.apply {
            // Tapping anywhere on the liked-count banner opens the same likes list as the
            // favorites "see all" button.
            contentLayout.setOnClickListener {
                listener.onFavoritesSeeAllClicked(user = user)
            }
        }
    }

    override fun getTitle(): String = "Profile music"

    /**
     * Short toast from the fragment's context; requireContext throws if the fragment is not
     * attached.
     */
    override fun showGenericErrorMessage() {
        Toast.makeText(requireContext(), R.string.message_error_generic, Toast.LENGTH_SHORT).show()
    }

    /**
     * The clicks of the sections: "see all" buttons open the user's full list, retry buttons load
     * their section again.
     */
    private inner class SectionActions {

        /** Hides the liked-songs list; the section stays hidden until the page is shown again. */
        fun onLikedSongHideClicked() {
            // setSongsState shows this root again for any state other than EMPTY.
            binding.bottomSection.rootLayout.setGone()
        }

        /**
         * Liked-songs retry calls the presenter's featured-songs loader.
         */
        fun onLikedSongRetryClicked() = presenter.loadFeaturedSongs()

        /** Plays the songs shown for [user] from the first one. */
        fun onLikedPlayAllClicked(user: User) {
            // With no stored songs the click does nothing. Otherwise the first stored song starts,
            // with the whole list as the queue.
            if (likedSongs.isNotEmpty()) presenter.playTrackInList(clickedItem = likedSongs.first(), queue = likedSongs)
        }

        /**
         * Each "see all" opens its full list as a child fragment, built for the same user read in
         * onViewCreated.
         */
        fun onTopSeeAllClicked(user: User) = addChildFragment(UserSongsFragment.newInstance(user))

        fun onTopSongRetryClicked() = presenter.loadUserSongs()

        fun onAlbumSeeAllClicked(user: User) = addChildFragment(UserAlbumsFragment.newInstance(user))

        fun onAlbumRetryClicked() = presenter.loadUserAlbums()

        fun onPlaylistSeeAllClicked(user: User) = addChildFragment(UserPlaylistsFragment.Factory.newInstance(user))

        fun onPlaylistRetryClicked() = presenter.loadUserPlaylists()

        /**
         * Shared with the banner click set up in onViewCreated.
         */
        fun onFavoritesSeeAllClicked(user: User) = addChildFragment(UserLikesFragment.instance(user))

        fun onFavoritesRetryClicked() = presenter.loadLikedSongs()

        /** An album opened from this page was edited: its section is loaded again. */
        fun onAlbumUpdated() = presenter.loadUserAlbums()
    }

    /**
     * Fills the banner text with the count as a string and the profile's nickname, which is null
     * when the profile is null. It then shows the banner.
     */
    override fun showLikedCount(count: Int, user: User) {
        binding.footerSection.apply {
            titleText.text = getString(R.string.profile_user_favorites, count.toString(), user.profile?.nickname)
            contentLayout.setVisible()
        }
    }

    override fun hideLikedSongBanner() {
        binding.footerSection.contentLayout.setGone()
    }

    /**
     * The empty view's action opens the likes screen with no user argument.
     */
    override fun openEmptyAction() {
        addChildFragment(MyLikesFragment())
    }

    /**
     * Stores the list before submitting it, so play all uses the same songs the list shows.
     */
    override fun showLikedSongs(songs: List<Song>) {
        likedSongs = songs
        songsAdapter.submitSongs(songs = songs)
    }

    /**
     * Hands the chosen item and its queue straight to the presenter to play.
     */
    override fun showRecommendedItem(clickedItem: PlayableItem, queue: ArrayList<PlayableItem>) {
        presenter.playTrackInList(clickedItem = clickedItem, queue = queue)
    }

    /**
     * Opens the user's likes list, the same screen the favorites "see all" opens.
     */
    override fun openUserProfile(user: User) {
        addChildFragment(UserLikesFragment.instance(user))
    }

    /**
     * The state sets what the liked-songs section shows. EMPTY hides the whole section. For the
     * other states the section shows, with the list on FETCHED, the retry button on ERROR, or the
     * progress bar on PREPAREING. For example, ERROR shows the root and the retry button, and
     * hides the list and the progress bar.
     */
    override fun setSongsState(state: LoadState) {
        binding.bottomSection.rootLayout.setVisibleState(state != LoadState.EMPTY)
        binding.bottomSection.headerBinding.apply {
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            button.setVisibleState(state == LoadState.ERROR)
            progress.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    /**
     * Despite its name, this fills the favorites list in secondSection.
     */
    override fun playSongs(songs: List<Song>) {
        favoritesAdapter.submitSongs(songs = songs)
    }

    /**
     * Same visibility rule as setSongsState, applied to the favorites section.
     */
    override fun setFavoritesState(state: LoadState) {
        binding.secondSection.rootLayout.setVisibleState(state != LoadState.EMPTY)
        binding.secondSection.bodySection.apply {
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            button.setVisibleState(state == LoadState.ERROR)
            progress.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    /**
     * Hides every section at once by hiding their shared content layout, and shows the empty view
     * instead.
     */
    override fun showEmptyState() {
        binding.apply {
            contentLayout.setGone()
            emptyView.setVisible()
        }
    }

    /**
     * Reverses showEmptyState; each section's own visibility still follows its last state call.
     */
    override fun showContent() {
        binding.apply {
            contentLayout.setVisible()
            emptyView.setGone()
        }
    }

    /**
     * Same rule as the other sections, except this layout names its retry and progress views
     * actionButton and progressBar.
     */
    override fun setPlaylistsState(state: LoadState) {
        binding.secondIncluded.rootLayout.setVisibleState(state != LoadState.EMPTY)
        binding.secondIncluded.listSection.apply {
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            actionButton.setVisibleState(state == LoadState.ERROR)
            progressBar.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    /**
     * Submits only the playlist section. With no album section there is no title header, so
     * onHeaderActionClick has nothing to do.
     */
    override fun showPlaylists(playlists: List<Playlist>) {
        playlistsAdapter.submitSections(albumItemSection = null, itemSection = playlists)
    }

    /**
     * Same visibility rule, applied to the albums list section.
     */
    override fun setAlbumsState(state: LoadState) {
        binding.firstIncluded.rootLayout.setVisibleState(state != LoadState.EMPTY)
        binding.firstIncluded.listSection.apply {
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            actionButton.setVisibleState(state == LoadState.ERROR)
            progressBar.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    /**
     * Submitted without a title, so the albums list has no heading row.
     */
    override fun showAlbums(albums: List<Album>) {
        albumsAdapter.submitSections(title = null, items = albums)
    }

    /**
     * Same visibility rule, applied to the top-songs section.
     */
    override fun setSongListState(state: LoadState) {
        binding.firstSection.rootLayout.setVisibleState(state != LoadState.EMPTY)
        binding.firstSection.bodySection.apply {
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            button.setVisibleState(state == LoadState.ERROR)
            progress.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    override fun showTopSongs(songs: List<Song>) {
        topSongsAdapter.submitSongs(songs = songs)
    }

    /**
     * An updated user goes back to the presenter through the same setUser used in onViewCreated.
     */
    override fun refreshUser(user: User) {
        presenter.setUser(user)
    }

    /**
     * A song opens its detail screen, and a playable list opens its list screen. Both animate from
     * the tapped image as a shared element. Any other playable type is ignored.
     */
    override fun onItemImageClick(playable: PlayableItem, itemImage: SimpleDraweeView) {
        when (playable) {
            is Song -> {
                addChildFragment(SongDetailFragment.newInstance(playable), sharedElement = itemImage)
            }

            is PlayableList -> {
                addChildFragment(PlayableListFragment.newInstance(playable), sharedElement = itemImage)
            }
        }
    }

    /**
     * Tapping an album plays it through the presenter instead of opening it.
     */
    override fun onAlbumClick(album: Album) {
        presenter.playAlbum(album = album)
    }

    /**
     * The selected item starts, with the full list handed over as the queue.
     */
    override fun onPlayableItemsSelect(selectedItem: PlayableItem, playableItems: List<PlayableItem>) {
        presenter.playTrackInList(clickedItem = selectedItem, queue = playableItems)
    }

    /**
     * Opens the detail screen animated from the tapped view. For an album, it also listens on the
     * grandparent fragment manager for an album-updated result and reloads the albums section.
     * Setting a listener again for the same key replaces the earlier one. The listener is tied to
     * this fragment's lifecycle.
     */
    override fun onPlayableItemClick(itemView: View?, playable: PlayableItem) {
        addChildFragment(PlayableDetailFragment.newInstance(playable), sharedElement = itemView)
        if (playable is Album) {
            parentFragment?.parentFragmentManager?.setFragmentResultListener("REQUEST_KEY_ALBUM_UPDATED", this) { _, _ ->
                listener.onAlbumUpdated()
            }
        }
    }

    /**
     * Empty; no work is done when dismissed or hidden.
     */
    fun onDismissed() {}

    fun onHidden() {}

    /** The playlists section is submitted without a title header, so there is no header action. */
    override fun onHeaderActionClick() {}

    /**
     * The song lists' more action does nothing here.
     */
    override fun onMoreClicked() {}

    companion object
}
