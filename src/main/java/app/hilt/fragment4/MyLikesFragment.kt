/*
 * Shows a pull-to-refresh list of liked items built from two stacked adapters: a title row with a
 * shuffle-play button, then the liked songs. The injected presenter is attached once the views and
 * adapters exist and detached when the view is destroyed. In between, it calls back through
 * ListPageView to fill the list, switch the empty and progress layouts and stop the refresh
 * spinner. Taps on rows go to the presenter; taps on images open a child detail screen.
 */
package app.hilt.fragment4

import app.adapter.PageTitleAdapter
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.lorderio.SongDetailFragment
import app.likes.presenter.LikedItemsContract
import app.support.AppHelper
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
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

@AndroidEntryPoint
class MyLikesFragment : HiltFragmentVariant(), ListPageView, SongListAdapter.SongListListener {

    /**
     * Held through a delegate and assigned in onCreateView, so every binding read below assumes
     * that call has already run.
     */
    var binding: FragmentMineListPageBinding by LifecycleAwareViewBinding(null)
    /**
     * Injected by Hilt; onViewCreated attaches it and onDestroyView detaches it, tying it to the
     * view's lifetime rather than the fragment's.
     */
    @Inject
    lateinit var presenter: LikedItemsContract
    /**
     * Both adapters are rebuilt in each onViewCreated; the title adapter stays empty until
     * showPlayShuffle supplies its single row.
     */
    lateinit var pageTitleAdapter: PageTitleAdapter
    lateinit var mineLikedListAdapter: SongListAdapter

    override fun getScreenName(): String
        = "My Likes"

    /**
     * Lets a host ask whether the list is scrolled to its first row.
     */
    fun isListAtTop(): Boolean {
        return binding.songList.isAtTop()
    }

    /**
     * Position 0 of the combined adapter is the title row once it is shown, otherwise the first
     * liked item.
     */
    override fun onPageShown() {
        binding.songList.smoothScrollToPosition(0)
    }

    /**
     * Registered on the likes adapter alone, so positionStart counts from the first liked item,
     * not from the title row.
     */
    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) { // Items inserted right after the page title: scroll back to the top
                onPageShown()
            }
        }
    }

    override fun hideAllStates() {
        binding.emptyLayout.setGone()
        binding.errorLayout.setGone()
        binding.retryProgress.setGone()
    }

    override fun showMessage() {
        AppHelper.showToast(requireContext(), getString(R.string.message_temporary_data), false)
    }

    /**
     * Wraps each item as a song row; the title row lives in its own adapter and is never part of
     * this list.
     */
    override fun showPlayableItems(playableItems: ArrayList<PlayableItem>) {
        mineLikedListAdapter.submitList(playableItems.map { SongListAdapter.ListItem.SongItem(it) })
    }

    override fun showEmptyState() {
        binding.emptyLayout.setVisible()
        binding.errorLayout.setGone()
        binding.retryProgress.setGone()
    }

    override fun onFragmentStart() {

    }

    /**
     * Songs open the song detail screen and lists open the list screen, each as a child fragment
     * using the tapped image as shared element; any other PlayableItem type is ignored.
     */
    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        when (playableItem) {
            is Song -> {
                addChildFragment(SongDetailFragment.create(playableItem), sharedElement = sharedElement)
            }
            is PlayableList -> {
                addChildFragment(PlayableListFragment.newInstance(playableItem), sharedElement = sharedElement)
            }
        }
    }

    /**
     * Ends the spinner started by pull-to-refresh; no other code here resets it.
     */
    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineListPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the presenter before the view goes away, then removes the observer from the adapter
     * it was added to, since the next view builds a new adapter.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        mineLikedListAdapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.apply {
                title = getString(R.string.label_my_likes)
                setNavigationOnClickListener { activity?.onBackPressed() }
            }

            // Pads the toolbar so it sits below the status bar.
            baseActivity.applyStatusBarPadding(toolbar)

            pageTitleAdapter = PageTitleAdapter()
            mineLikedListAdapter = SongListAdapter.SongListAdapterFactory.create(
                SongListAdapter.ListSongConfig(navigationIcon = R.drawable.vector_icon_more),
                this@MyLikesFragment
            )
            // The title adapter comes first, so its row, once present, sits above every liked
            // item.
            val adapter = ConcatAdapter(pageTitleAdapter, mineLikedListAdapter)

            songList.adapter = adapter
            songList.addItemSpacing(10, 20, 20, 20, 20)
            mineLikedListAdapter.registerAdapterDataObserver(dataObserver)

            // Pull-to-refresh calls clearLikedItems, and the spinner keeps turning until the
            // presenter calls hideRefreshing.
            refreshLayout.setOnRefreshListener { presenter.clearLikedItems() }
        }

        // Attached last, after both adapters exist, because its callbacks submit data to them.
        presenter.onAttach()
    }

    /**
     * Each state method shows at most one of the progress, empty and error layouts and hides the
     * rest.
     */
    override fun showProgress() {
        binding.emptyLayout.setGone()
        binding.errorLayout.setGone()
        binding.retryProgress.setVisible()
    }

    /**
     * Only the chosen item reaches the presenter; the surrounding list is ignored.
     */
    override fun onPlayableItemsSelect(
        playableItem: PlayableItem,
        items: List<PlayableItem>
    ) {
        presenter.playItem(playableItem)
    }

    override fun onMoreClicked() {
        // do nothing
    }

    /**
     * Replaces the title adapter's content with one row showing the count; tapping it calls the
     * presenter's shufflePlay. A later call with a new count swaps in a fresh row.
     */
    override fun showPlayShuffle(count: Int) {
        pageTitleAdapter.submitList(
            listOf(
                PageTitleAdapter.ListItemAdapterCompanion(
                    drawableRes = R.drawable.vector_icon_play_shuffle,
                    titleRes = R.string.label_my_likes,
                    onClick = presenter::shufflePlay,
                    count = count
                )
            )
        )
    }

    companion object {
    }
}
