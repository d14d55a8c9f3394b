/*
 * Shows a paged list of recommended songs under a header row that summarises the current filter,
 * and lets the user pick a new filter in SongsFilterActivity. The injected presenter drives the
 * screen: onViewCreated attaches it and hands it any saved filter key, and it answers through the
 * RecommendSongsView methods such as showSongs, setProgressVisible and showRetry. LoadMoreHelper,
 * attached to the RecyclerView, calls loadMoreListener to ask the presenter for the next page, and
 * showSongs clears the helper's isLoading flag. presenter.onDetach runs in onDestroyView.
 */
package app.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.binding.RefreshListBinding4
import app.core.RecommendScope
import app.core.SongsFilterKey
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.extensions.joinWithBullets
import app.util.setVisible
import app.util.setVisibleState
import app.lorderio.SongDetailFragment
import app.songlist2.SongListView
import app.support.AppHelper
import app.paging.OnMoreListener
import app.support.LoadMoreHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecommendSongsFragment : SendCommentHiltFragment(), RecommendSongsView, SongListAdapter.Listener {
    companion object

    /**
     * Hilt injects this. It holds the current filter key, loads pages and starts playback, so
     * every change to the list goes through it.
     */
    @Inject
    lateinit var presenter: SongListView

    /**
     * This is null until onViewCreated creates it. showSongs uses a safe call, so a list that
     * arrives before then leaves it untouched.
     */
    private var paginationHelper: LoadMoreHelper? = null

    /**
     * This is assigned in onViewCreated. clearRecommendations or showSongs called before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var recommendSongListAdapter: SongListAdapter

    /**
     * This is registered as a field initializer because the Activity Result API needs registration
     * before the fragment is created. A result with no Intent data changes nothing.
     */
    private val songsFilterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.let {
            me ->
            val songsFilterKey = me.getParcelableExtra<SongsFilterKey>("SONGS_FILTER_KEY")
            // The presenter stores the new key and reloads the list with it; the old rows are
            // dropped and the list scrolls back to the top.
            songsFilterKey?.let { key -> presenter.setCurrentKey(key) }
            // These run whenever data came back, even if it holds no key. The list is emptied and
            // scrolled up while the old key stays in place.
            clearRecommendations()
            onPageShown()
        }
    }

    var binding: RefreshListBinding4 by LifecycleAwareViewBinding<RefreshListBinding4>(null)

    override fun getScreenName(): String = "Recommend songs"

    /** The list loads once the view is created (presenter.onAttach), so starting adds nothing. */
    override fun onFragmentStart() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = RefreshListBinding4.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter before the view goes away.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerBinding.pageContent.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        applyStatusBarPadding(baseActivity, binding.footerBinding.root)
        binding.refreshBinding.recyclerview.apply {
            setVisible()

            layoutManager = AppHelper.createVerticalLayoutManager(context)

            // loadMoreListener is declared further down. It is already set here because property
            // initializers run at construction, before onViewCreated.
            paginationHelper = LoadMoreHelper(loadMoreListener, this)

            // The fragment itself is the adapter's listener, so taps on rows and images come back
            // to the methods below.
            recommendSongListAdapter = SongListAdapter.SongListAdapterFactory.create(
                    SongListAdapter.ListSongConfig(navigationIcon = R.drawable.ic_song_options),
                    this@RecommendSongsFragment
            )
            adapter = recommendSongListAdapter

            addItemSpacing(10, 20, 20, 20, 20)
        }
        // The retry view made visible by showRetry asks the presenter to load again.
        binding.refreshBinding.recyclerviewRetry.setOnRetryButtonClickListener {
            presenter.reload()
        }

        // The presenter is attached first, and only then given the key.
        presenter.onAttach()
        // If there are arguments, savedInstanceState is never read. This holds even when the
        // arguments lack the key.
        val args = arguments ?: savedInstanceState
        args?.let {
            val songsFilterKey = it.getParcelable<SongsFilterKey>("SONGS_FILTER_KEY")
            if (songsFilterKey != null) {
                presenter.setCurrentKey(songsFilterKey)
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only while the list is scrolled to its top.
     */
    override fun canPullToRefresh(): Boolean = binding.refreshBinding.recyclerview.isAtTop()

    override fun clearRecommendations() {
        // This removes the header row as well as every song.
        recommendSongListAdapter.submitList(emptyList<SongListAdapter.ListItem>())
    }

    override fun onPageShown() {
        binding.refreshBinding.recyclerview.smoothScrollToPosition(0)
    }

    override fun onPageHidden() {}

    /**
     * Without an arguments bundle the key is dropped. When there is one, onViewCreated reads the
     * key back from it when the view is created again.
     */
    override fun setSongsFilter(songsFilterKey: SongsFilterKey?) {
        val arguments = arguments
        arguments?.putParcelable("SONGS_FILTER_KEY", songsFilterKey)
    }

    override fun setProgressVisible(visibility: Boolean) {
        binding.refreshBinding.recyclerviewProgress.setVisibleState(visibility)
    }

    override fun showSongs(songs: List<Song>) {
        val currentKey = presenter.getCurrentKey()
        // A genre id of 0 shows the localized "all" label; any other id shows the genre's own
        // name. With no key this is null.
        val filterString: String? = if (currentKey?.genre?.id == 0) getString(R.string.genre_all) else currentKey?.genre?.genre
        // A key with no sort, or no key at all, falls back to the first sort label.
        val sortString = resources.getStringArray(R.array.filter_songs_sort)[currentKey?.sort?.index ?: 0]
        // Only SV_RECOMMEND picks the first range label; any other scope, or no key, picks the
        // second. For example, scope SV_RECOMMEND, genre id 0 and sort index 2 give
        // filter_songs_range[0] as the title, and genre_all plus filter_songs_sort[2] joined by
        // joinWithBullets.
        val modeIndex = if (currentKey?.scope == RecommendScope.SV_RECOMMEND) 0 else 1
        val mode = resources.getStringArray(R.array.filter_songs_range)[modeIndex]
        val item: MutableList<SongListAdapter.ListItem> = mutableListOf(
                SongListAdapter.ListItem.HeadActionItem(mode, joinWithBullets(listOf(filterString, sortString)))
        )
        // Each call replaces the whole list with the header plus these songs, so earlier rows stay
        // only if songs already includes them.
        item += songs.map { SongListAdapter.ListItem.SongItem(it) }
        recommendSongListAdapter.submitList(item)
        paginationHelper?.isLoading = false
    }

    override fun showRetry() {
        binding.refreshBinding.recyclerviewRetry.setVisible()
    }

    override fun onMoreClicked() {
        // The current key goes along so the filter screen opens with it. songsFilterLauncher
        // handles the result.
        val songsFilterIntent = Intent(baseActivity, SongsFilterActivity::class.java)
        val exampleKey = presenter.getCurrentKey()
        songsFilterIntent.putExtra("SONGS_FILTER_KEY", exampleKey)
        songsFilterLauncher.launch(songsFilterIntent)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        val songPlaylist = list.filterIsInstance(Song::class.java)
        // Only Song items are kept, and the index is found in that filtered list. For example,
        // tapping B in [Song A, list P, Song B] plays [A, B] from index 1. A tapped item that is
        // not in the filtered list gives -1.
        presenter.playSongs(ArrayList(songPlaylist), songPlaylist.indexOf(playableItem))
    }

    /**
     * Songs open their detail screen and PlayableLists open theirs. The tapped image is the shared
     * element, and any other item type is ignored.
     */
    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        if (playableItem is Song) {
            addChildFragment(SongDetailFragment.newInstance(playableItem), sharedElement = sharedElement)
        } else if (playableItem is PlayableList) {
            addChildFragment(PlayableListFragment.newInstance(playableItem), sharedElement = sharedElement)
        }
    }

    private val loadMoreListener = OnMoreListener { presenter.loadNextPage() }
}
