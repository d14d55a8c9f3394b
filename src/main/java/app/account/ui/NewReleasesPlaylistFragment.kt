/*
 * Shows a list of new-release songs under a shuffle-play title header, driven by an injected
 * ShufflePlayView presenter that calls back through PlaylistView. onViewCreated builds both
 * adapters and wires the toolbar, pull-to-refresh, empty and error views before attaching the
 * presenter, and onDestroy detaches it. The empty layout, error layout and retry progress are
 * switched together, so at most one of them is visible at a time. Tapping an item image opens a
 * song or list detail as a child fragment with a shared-element transition.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.PageTitleAdapter
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.association.listener.ForwardingCallback
import app.binding.ToolbarListBinding
import app.lorderio.SongDetailFragment
import app.presenter2.ShufflePlayView
import app.ui.listeners.MultiActionClickListener
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewReleasesPlaylistFragment : Hilt_NewReleasesPlaylistFragment(), PlaylistView, SongListAdapter.Listener {

    @Inject
    lateinit var presenter: ShufflePlayView

    private lateinit var pageTitleAdapter: PageTitleAdapter

    var binding: ToolbarListBinding by LifecycleAwareViewBinding(null)

    private lateinit var songListAdapter: SongListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.account_music_new_releases_title)
            toolbar.setNavigationOnClickListener(MultiActionClickListener(this@NewReleasesPlaylistFragment, 8))
            baseActivity.applyStatusBarPadding(toolbar)

            // The title adapter goes first in the ConcatAdapter, so its header row sits above the
            // songs; it stays empty until addShuffleHeader is called.
            pageTitleAdapter = PageTitleAdapter()
            songListAdapter = SongListAdapter.SongListAdapterFactory.create(
                SongListAdapter.ListSongConfig(
                    navigationIcon = R.drawable.ic_action_more
                ),
                listener = this@NewReleasesPlaylistFragment
            )

            val mergeAdapter = ConcatAdapter(pageTitleAdapter, songListAdapter)
            songList.adapter = mergeAdapter
            songList.addItemSpacing(10, 20, 20, 20, 20)

            refreshLayout.setOnRefreshListener(ForwardingCallback(this@NewReleasesPlaylistFragment, 2))

            emptyLayout.apply {
                title.text = getString(R.string.account_music_new_releases_empty_content)

                actionButton.text = getString(R.string.account_music_btn_explore)
                actionButton.setVisible()
                setOnButtonClickListener {
                    presenter.gotoExplorePage()
                }
            }

            errorLayout.setOnRetryButtonClickListener { presenter.onRefresh() }
        }

        // Attached last because the presenter may call showSongs or addShuffleHeader at once, and
        // the lateinit adapters would throw UninitializedPropertyAccessException if they were not
        // built yet.
        presenter.onAttach()
    }

    override fun getScreenName(): String = "New Releases Playlist"

    override fun onFragmentStart() {

    }

    override fun addShuffleHeader(position: Int) {
        // Replaces the header list with a single title whose action is a bound reference to the
        // presenter's playShuffled.
        pageTitleAdapter.submitList(
            listOf(
                PageTitleAdapter.PageTitle(
                    R.drawable.ic_playlist_play_white_24dp,
                    R.string.account_music_new_releases_title,
                    presenter::playShuffled,
                    position
                )
            )
        )
    }

    override fun openExplorePage() {
        // Does nothing outside HomeActivity, and does nothing when no tab's root fragment is
        // ROOT_DISCOVER (indexOfFirst returns -1).
        val home = activity as? com.lorvinix.lorvinix.view.activity.home.HomeActivity ?: return
        val index = home.fragments.indexOfFirst {
            it.rootFragment == com.lorvinix.lorvinix.view.fragments.FragmentContainer.ROOT_DISCOVER
        }
        if (index >= 0) home.selectTab(index)
    }

    override fun isSongListAtTop(): Boolean {
        return binding.songList.isAtTop()
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // Only Song and PlayableList open a detail screen; any other PlayableItem is ignored.
        when (playableItem) {
            is Song -> addChildFragment(SongDetailFragment.FACTORY.newInstance(playableItem), sharedElement = sharedElement)
            is PlayableList -> addChildFragment(
                PlayableListFragment.Companion.newInstance(playableItem),
                sharedElement = sharedElement
            )
        }
    }

    override fun showSongs(playableItems: List<PlayableItem>) {
        // submitList replaces the whole list, with each item wrapped as a SongItem row.
        songListAdapter.submitList(playableItems.map { SongListAdapter.ListItem.SongItem(it) })
    }

    /**
     * Like the three state methods below, sets all three views, so the previous state never
     * lingers.
     */
    override fun showLoading() {
        with(binding) {
            emptyLayout.setGone()
            errorLayout.setGone()
            retryProgress.setVisible()
        }
    }

    override fun showEmpty() {
        with(binding) {
            emptyLayout.setVisible()
            errorLayout.setGone()
            retryProgress.setGone()
        }
    }

    override fun showError() {
        with(binding) {
            emptyLayout.setGone()
            errorLayout.setVisible()
            retryProgress.setGone()
        }
    }

    override fun hideStates() {
        with(binding) {
            emptyLayout.setGone()
            errorLayout.setGone()
            retryProgress.setGone()
        }
    }

    override fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onPageShown() {
        // Position 0 of the merged adapter is the shuffle header when one is shown, so this
        // scrolls to the header and not to the first song.
        binding.songList.smoothScrollToPosition(0)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, items: List<PlayableItem>) {
        // Only the selected item is passed on; the surrounding items list is not used.
        presenter.addSong(playableItem)
    }

    override fun onMoreClicked() {

    }

    companion object

}
