/*
 * Shows search results for one keyword in three sections (songs, users and playlists) inside one
 * scrolling layout, all driven by an injected presenter. onCreateView binds the layout by hand.
 * onViewCreated then builds each section's adapter, header and retry handlers, attaches the
 * presenter and starts a search if a keyword argument was passed. The presenter sends data back
 * through the show methods and each section's load state through the update methods, and each load
 * state sets what that section shows. Tapping a result either plays it through the presenter or
 * opens a detail fragment as a child, and both paths save the item's name as a keyword.
 */
package app.search5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.activity2.PlayableDetailFragment
import app.adapter.ItemListController
import app.adapter.ListUserAdapter
import app.adapter.SongListAdapter
import app.binding.FragmentSearchAllResultBinding
import app.binding.HorizontalSectionBinding
import app.search4.SearchResultContract as SearchContract
import app.support.LoadState
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.hideKeyboard
import app.util.isAtTop
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.util.touchFeedbackListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchAllResultFragment : BaseSearchResultFragment(),
    SearchAllResultView,
    KeywordSearchable,
    ItemListController.Listener,
    SongListAdapter.Listener {
    /**
     * Assigned in onCreateView; every later use of the views goes through this field.
     */
    var binding by LifecycleAwareViewBinding<FragmentSearchAllResultBinding>(null)

    @Inject
    lateinit var presenter: SearchContract

    /**
     * These three adapters are lateinit and are only assigned in onViewCreated, so clearAdapters
     * or any show method called before that throws UninitializedPropertyAccessException.
     */
    lateinit var searchUserAdapter: ListUserAdapter
    lateinit var searchSongAdapter: SongListAdapter
    lateinit var playlistAdapter: ItemListController

    override fun getScreenName(): String =
        "Search all result"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand and reports the first required view that is missing
        val view = inflater.inflate(R.layout.fragment_search_all_result, container, false)
        // id always holds the view being looked up, so the exception names the first missing one;
        // for example, if searchNoContent exists but fentaNiaView does not, id is still
        // fentaNiaView when the throw is reached.
        var id = R.id.searchNoContent
        val searchNoContent = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.searchNoContent)
        if (searchNoContent != null) {
            id = R.id.fentaNiaView
            val fentaNiaView = ViewBindings.findChildViewById<View>(view, R.id.fentaNiaView)
            if (fentaNiaView != null) {
                val sectionThird = HorizontalSectionBinding.bind(fentaNiaView)
                id = R.id.containerSecond
                val searchResultLayout =
                    ViewBindings.findChildViewById<NestedScrollView>(view, R.id.containerSecond)
                if (searchResultLayout != null) {
                    id = R.id.songSectionView
                    val songSectionView = ViewBindings.findChildViewById<View>(view, R.id.songSectionView)
                    if (songSectionView != null) {
                        val sectionFirst = HorizontalSectionBinding.bind(songSectionView)
                        id = R.id.userSectionView
                        val userSectionView = ViewBindings.findChildViewById<View>(view, R.id.userSectionView)
                        if (userSectionView != null) {
                            val sectionSecond = HorizontalSectionBinding.bind(userSectionView)
                            // The sections map as follows: sectionFirst comes from songSectionView
                            // (songs), sectionSecond from userSectionView (users) and sectionThird
                            // from fentaNiaView (playlists).
                            binding = FragmentSearchAllResultBinding(
                                view as ConstraintLayout,
                                searchNoContent,
                                sectionThird,
                                searchResultLayout,
                                sectionFirst,
                                sectionSecond
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are torn down.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The playlist section scrolls horizontally; its header button empties the list and loads
        // only the playlists again.
        binding.sectionThird.run {
            headerSection.button.setOnClickListener {
                playlistAdapter.submitList(listOf())
                presenter.loadPlaylists()
            }
            headerSection.head.title.text = getString(R.string.user_playlist)
            listSection.playableItemsRecyclerView.run {
                playlistAdapter = ItemListController(
                    listener = this@SearchAllResultFragment
                )
                layoutManager =
                    LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = playlistAdapter
                setVisible()
                applyHorizontalPadding(10, 10, 0, startSpacing = 20)
            }
        }
        // The user section is a vertical list; its follow button forwards the tapped user to
        // presenter.toggleFollow, and tapping an item does nothing.
        binding.sectionSecond.run {
            headerSection.button.setOnClickListener {
                searchUserAdapter.submitList(listOf())
                presenter.loadUsers()
            }
            headerSection.head.title.text = getString(R.string.user_power)
            // Tapping the header title runs the same clear-and-reload as the header button.
            headerSection.head.setOnClickListener {
                headerSection.button.performClick()
            }
            headerSection.head.setOnTouchListener(touchFeedbackListener)
            listSection.playableItemsRecyclerView.run {
                searchUserAdapter = ListUserAdapter(
                    ListUserAdapter.ListUserConfig(
                        null,
                        onItemClicked = { },
                        onStatusButtonClicked = { presenter.toggleFollow(it) }
                    )
                )
                adapter = searchUserAdapter
                layoutManager =
                    LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
                addItemSpacing(10, 20, 20, 0, startSpacing = 10)
                setVisible()
            }
        }
        // The song section is a vertical list; SongListAdapter calls back into this fragment,
        // through its Listener, for taps, selections and queueing.
        binding.sectionFirst.run {
            headerSection.button.setOnClickListener {
                searchSongAdapter.submitList(listOf())
                presenter.loadSongs()
            }
            headerSection.head.title.text = getString(R.string.user_ready_to_listen)
            listSection.playableItemsRecyclerView.run {
                layoutManager =
                    LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
                searchSongAdapter = SongListAdapter.create(
                    SongListAdapter.ListSongConfig(
                        placeHolder = R.drawable.placeholder_01_dark
                    ), this@SearchAllResultFragment
                )
                adapter = searchSongAdapter
                setVisible()
                addItemSpacing(10, 20, 20, 0, startSpacing = 10)
            }
        }

        binding.searchResultLayout.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                (v!!.top < oldScrollY && scrollY >= oldScrollY)
            }
        )
        // onAttach and the first search come after all three adapters are assigned, because the
        // show methods and clearAdapters use those fields.
        presenter.onAttach()
        // Each retry button reloads only its own section, after emptying that section's adapter.
        binding.sectionThird.listSection.playableRetry.setOnClickListener {
            playlistAdapter.submitList(listOf())
            presenter.loadPlaylists()
        }
        binding.sectionFirst.listSection.playableRetry.setOnClickListener {
            searchSongAdapter.submitList(listOf())
            presenter.loadSongs()
        }
        binding.sectionSecond.listSection.playableRetry.setOnClickListener {
            searchUserAdapter.submitList(listOf())
            presenter.loadUsers()
        }
        // A missing or empty "keyword" argument starts no search; the results then stay empty
        // until updateKeyword is called.
        val keyword = arguments?.getString("keyword") ?: ""
        if (keyword != "") {
            presenter.search(keyword)
        }
    }

    /**
     * A new search or a refresh empties all three sections first; a single section's button or
     * retry empties only its own.
     */
    override fun clearAdapters() {
        searchUserAdapter.submitList(listOf())
        searchSongAdapter.submitList(listOf())
        playlistAdapter.submitList(listOf())
    }

    // Empties every section and fetches all of them again
    override fun refresh() {
        clearAdapters()
        presenter.loadUsers()
        presenter.loadSongs()
        presenter.loadPlaylists()
    }

    override fun updateKeyword(keyword: String) {
        presenter.search(keyword)
    }

    /**
     * If the scroll layout is not visible, this reports the top; for example, when the layout is
     * GONE, this returns true without checking the scroll position.
     */
    override fun isAtTop(): Boolean {
        if (binding.searchResultLayout.visibility == View.VISIBLE) {
            return binding.searchResultLayout.isAtTop()
        }
        return true
    }

    /**
     * The scroll only happens while the layout is visible; otherwise nothing moves.
     */
    override fun scrollToTop() {
        if (binding.searchResultLayout.visibility == View.VISIBLE) {
            binding.searchResultLayout.smoothScrollTo(0, 0)
        }
    }

    /**
     * Opens the detail screen as a child of this fragment and passes the tapped image along as the
     * shared element.
     */
    override fun onPlayableImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        val fragment = PlayableDetailFragment.newInstance(playableItem)
        addChildFragment(this@SearchAllResultFragment, fragment, sharedElement = sharedElement)
    }

    /**
     * A non-null name is saved as a search keyword. The keyboard is hidden only when the parent is
     * a SearchFragment. Then the item is played along with the list it came from.
     */
    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        playableItem.name?.let { presenter.saveKeyword(it) }
        val searchFragment = parentFragment as? SearchFragment
        searchFragment?.binding?.searchBar?.hideKeyboard()
        presenter.playItem(playableItem, list)
    }

    /**
     * view may be null, and it is passed on as the shared element anyway.
     */
    override fun onPlayableClick(view: View?, playableItem: PlayableItem) {
        playableItem.name?.let { presenter.saveKeyword(it) }
        val fragment = PlayableDetailFragment.newInstance(playableItem)
        addChildFragment(this@SearchAllResultFragment, fragment, sharedElement = view)
    }

    override fun showUsers(users: List<User>) {
        searchUserAdapter.submitUsers(users)
    }

    /**
     * Maps a load state onto one section's views. EMPTY hides the whole section. PREPAREING shows
     * only the progress bar. FETCHED or SUCCESS shows the list. ERROR shows the retry button; for
     * example, an ERROR state leaves the root visible, hides the progress bar and the list, and
     * shows the retry button.
     */
    private fun HorizontalSectionBinding.displayState(state: LoadState) {
        root.setVisibleState(state != LoadState.EMPTY)
        listSection.playableProgressBar.setVisibleState(state == LoadState.PREPAREING)
        listSection.playableItemsRecyclerView.setVisibleState(state == LoadState.FETCHED || state == LoadState.SUCCESS)
        listSection.playableRetry.setVisibleState(state == LoadState.ERROR)
    }

    /**
     * Each loader updates only its own section, so one failed load leaves the other two sections
     * as they are.
     */
    override fun updateSongState(state: LoadState) = binding.sectionFirst.displayState(state)
    override fun updateUserState(state: LoadState) = binding.sectionSecond.displayState(state)
    override fun updatePlaylistState(state: LoadState) = binding.sectionThird.displayState(state)

    /**
     * This hides the no-content view and leaves the three sections as they are.
     */
    override fun showNoContent() {
        binding.searchNoContent.setGone()
    }

    /**
     * This shows the no-content view and hides all three sections.
     */
    override fun showContent() {
        binding.run {
            searchNoContent.setVisible()
            sectionSecond.run {
                root.setGone()
            }
            sectionFirst.run {
                root.setGone()
            }
            sectionThird.run {
                root.setGone()
            }
        }
    }

    override fun showSongs(songs: List<Song>) {
        searchSongAdapter.submitSongs(songs)
    }

    override fun showPlaylists(playlists: List<Playlist>) {
        // Replaces the playlist section's items with this list.
        playlistAdapter.setPlaylist(null, playlists)
    }

    /**
     * Queues the target with its list through the same presenter call that plays a selected item.
     */
    override fun onPlayableItemQueue(target: PlayableItem, list: ArrayList<PlayableItem>) {
        presenter.playItem(target, list)
    }

    /**
     * These callbacks do nothing on this screen: more, page selection and loading more.
     */
    override fun onMoreClicked() = Unit

    override fun onPageSelected() = Unit

    override fun onLoadMore() = Unit

    companion object
}
