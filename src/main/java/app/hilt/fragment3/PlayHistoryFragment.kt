/*
 * Shows the play history as a list in which a header row from PageTitleAdapter sits above the
 * songs from SongListAdapter, joined by a ConcatAdapter. onCreateView inflates the binding.
 * onViewCreated then wires the toolbar, list, swipe refresh and retry button, fills the header,
 * and only then calls presenter.onAttach, so the adapters and loadMoreHelper exist before the
 * presenter pushes any state. The presenter drives the screen through the PlayHistoryView methods,
 * which toggle the empty, error and retry-progress layouts so at most one is visible. showSongs
 * replaces the list and clears the load-more flag.
 */
package app.hilt.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.PageTitleAdapter
import app.adapter.SongListAdapter
import app.callbacks.ClickDispatcher
import app.callbacks.ViewClickHandler
import app.common.callback.CallbackDispatcher
import app.lorderio.SongDetailFragment
import app.playlist2.SongListPresenter
import app.refresh.RefreshDispatcher
import app.support.LoadMoreHelper
import app.callback.RefreshListener
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentMineListPageBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts both as the view the presenter calls and as the listener for taps on song rows.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint
class PlayHistoryFragment : HiltBaseFragment(), PlayHistoryView, SongListAdapter.SongListListener {
    /**
     * Injected by Hilt when the fragment attaches, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: SongListPresenter

    private lateinit var songListAdapter: SongListAdapter

    private lateinit var pageTitleAdapter: PageTitleAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Assigned in onCreateView; every view access below goes through it.
     */
    private var binding: FragmentMineListPageBinding by LifecycleAwareViewBinding(null)

    /**
     * Created with the fragment and passed to LoadMoreHelper in onViewCreated as a
     * RefreshListener, so that cast must hold.
     */
    private val loadMoreCallback = CallbackDispatcher(this, 4)

    override fun onFragmentStart() {
    }

    override fun getScreenName() = "Play history"

    override fun hideAllStates() {
        binding.emptyLayout.setGone()
        binding.errorLayout.setGone()
        binding.retryProgress.setGone()
    }

    override fun showSongs(songs: List<Song>) {
        val listItems = songs.map {
            SongListAdapter.ListItem.SongItem(
                song = it
            )
        }

        // Submits the whole mapped list, so the presenter must pass every song to show, not just a
        // new page.
        songListAdapter.submitList(listItems)

        // Clears the loading flag so loadMoreHelper can ask for more again.
        loadMoreHelper.isLoading = false
    }

    override fun showEmpty() {
        binding.emptyLayout.setVisible()
        binding.errorLayout.setGone()
        binding.retryProgress.setGone()
    }

    override fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showError() {
        binding.emptyLayout.setGone()
        binding.errorLayout.setVisible()
        binding.retryProgress.setGone()
    }

    override fun showRetryProgress() {
        binding.emptyLayout.setGone()
        binding.errorLayout.setGone()
        binding.retryProgress.setVisible()
    }

    /**
     * Reads the binding, so it is only meaningful while the view exists.
     */
    val isListAtTop: Boolean
        get() = binding.songList.isAtTop()

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Selecting a row adds only that song to the presenter's queue; the cast assumes each row
        // holds a Song.
        presenter.addToQueue(playableItem as Song)
    }

    override fun onMoreClicked() {
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // Opens the song's detail as a child fragment and passes the tapped cover image as the
        // shared element for the transition.
        addChildFragment(
            SongDetailFragment.newInstance(playableItem as Song),
            sharedView = sharedElement
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineListPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.play_history_playlist)
        with(binding.toolbar) {
            // Navigation clicks are routed through ClickDispatcher with this fragment, and the
            // padding keeps the toolbar clear of the status bar.
            setNavigationOnClickListener(ClickDispatcher(this@PlayHistoryFragment, 15))
            baseActivity.applyStatusBarPadding(this)
        }

        with(binding.songList) {
            pageTitleAdapter = PageTitleAdapter()
            songListAdapter = SongListAdapter.create(
                config = SongListAdapter.ListSongConfig(
                    showMetaText = true,
                    showNavigationBtn = true,
                    navigationIcon = R.drawable.ic_song_options
                ),
                listener = this@PlayHistoryFragment
            )

            // The header adapter comes first, so its single title row always sits above the songs.
            var concatAdapter: ConcatAdapter = ConcatAdapter(
                pageTitleAdapter,
                songListAdapter
            )

            adapter = concatAdapter

            // Inside this with block, this is the song list, so the helper watches the list and
            // reports through loadMoreCallback.
            loadMoreHelper = LoadMoreHelper(loadMoreCallback as RefreshListener, this)

            addItemSpacing(
                itemSpacing = 10,
                paddingStart = 20,
                startSpacing = 20,
                paddingEnd = 20,
                paddingBottom = 20,
            )
        }

        // Swipe refresh and the retry button are both routed through dispatcher objects that hold
        // this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshDispatcher(this, 3))

        binding.errorLayout.setOnRetryButtonClickListener(
            ViewClickHandler(this, 11)
        )

        // One header row whose shuffle action is bound to presenter.shufflePlaylist.
        pageTitleAdapter.submitList(
            listOf(
                PageTitleAdapter.PageTitleItem(
                    icon = R.drawable.icon_play_all,
                    title = R.string.play_history_playlist,
                    playShuffle = presenter::shufflePlaylist,
                    null
                )
            )
        )

        presenter.onAttach()
    }

    override fun onPageShown() {
        // Each time the page is shown, scrolls back to position 0, which is the header row.
        binding.songList.smoothScrollToPosition(0)
    }

    companion object {
    }
}
