/*
 * Shows top feed posts in one RecyclerView whose rows are drawn by a delegate adapter, with one
 * delegate per row type. The injected presenter drives the screen through the TopFeedView
 * callbacks: showFeeds replaces the adapter's list, and showState is passed on to an optional
 * StateListener. Playback state returned from the video player is applied to the visible video
 * rows. Hiding the fragment releases those rows' players and asks the presenter to show loading
 * again. The adapter lives as long as the fragment and is attached to each new view in
 * onViewCreated.
 */
package app.feed.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.core.Entity2
import app.lorderio.merch.UserListener
import app.feed.list.FeedCallbacks
import app.feed.list.FeedListPresenter
import app.support.LoadState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentTopFeedBinding
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import feed.adapter.FeedDelegateAdapterConfig
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.LiveAudioFeedAdapter
import feed.adapter.MerchandiseFeedAdapter
import feed.adapter.PollFeedAdapter
import feed.adapter.PublishFeedAdapter
import feed.adapter.RepostFeedAdapter
import feed.adapter.TextFeedAdapterDelegate
import feed.adapter.VenueActivityAdapterDelegate
import feed.adapter.VideoFeedAdapter
import javax.inject.Inject
import app.core.DelegateAdapterItem

@AndroidEntryPoint
class TopFeedFragment: BaseListAdapter(), TopFeedView, UserListener {

    /**
     * Hilt injects this when the fragment attaches, so it is set before onCreateView and
     * onViewCreated use it.
     */
    @Inject
    override lateinit var presenter: FeedCallbacks

    /**
     * Load states reach the host only while this is set. With null they are dropped.
     */
    var listener: StateListener? = null
    override fun getScreenName() = ""

    override fun onFragmentStart() {

    }

    /**
     * Always the default feed mode, which is fixed for this fragment.
     */
    override fun getFeedParams(): FeedListPresenter.FeedMode = tracker

    private val tracker = FeedListPresenter.FeedMode.DefaultFeedMode

    /**
     * The binding is assigned in onCreateView, so any code that reads it needs the view to exist.
     */
    private val bindingDelegate = LifecycleAwareViewBinding<FragmentTopFeedBinding>(null)
    private var binding: FragmentTopFeedBinding by bindingDelegate

    /**
     * One config is shared by every feed row delegate below, so all row types render with the same
     * settings.
     */
    private val feedAdapterConfig = FeedDelegateAdapterConfig(
        false,
        false,
        true,
        false,
        true
    )

    /**
     * Each delegate draws only its own item type. The adapter is built once per fragment instance,
     * so it outlives each view and its current list stays in place across view recreation.
     */
    private val adapter: DelegateAdapter = DelegateAdapter.Builder()
        .addDelegate(LoadingAdapter())
        .addDelegate(ReloadAdapter(this))
        .addDelegate(TextFeedAdapterDelegate(this, feedAdapterConfig))
        .addDelegate(VideoFeedAdapter(this,feedAdapterConfig))
        .addDelegate(FeedImageDelegateAdapter(this, feedAdapterConfig))
        .addDelegate(VenueActivityAdapterDelegate(this, feedAdapterConfig))
        .addDelegate(RepostFeedAdapter(this, feedAdapterConfig))
        .addDelegate(PublishFeedAdapter(this, feedAdapterConfig))
        .addDelegate(LiveAudioFeedAdapter(this, feedAdapterConfig))
        .addDelegate(PollFeedAdapter(this , feedAdapterConfig))
        .addDelegate(MerchandiseFeedAdapter(this, feedAdapterConfig))
        .addDelegate(DrawFeedDelegateAdapter(this , feedAdapterConfig))
        // The presenter ends the list with a see-more row; the insights page's own button opens
        // all posts, so the row shows no button.
        .addDelegate(SeeMoreDelegate(null))
        .build()

    override fun showState(state: LoadState) {
        listener?.onStateChanged(state)
    }

    /**
     * Rows are matched by position in the adapter's current list, and each video holder's
     * updateFeed compares the returned feed with the one it shows. With no visible items the range
     * is -1..-1, the lookup returns null and nothing changes.
     */
    override fun updateVideoData(videoPlayerData: VideoPlayerActivity.VideoPlayerData) {
        // update the visible video items with the returned playback data
        val linearLayoutManager =
            (binding.rvTopFeed.layoutManager as? LinearLayoutManager) ?: return
        val firstVisibleItem =
            linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem =
            linearLayoutManager.findLastVisibleItemPosition()
        for (position in firstVisibleItem..lastVisibleItem) {
            val viewHolder =
                binding.rvTopFeed.findViewHolderForLayoutPosition(
                    position
                ) ?: continue
            if (viewHolder is VideoFeedAdapter.VideoViewHolder) {
                val item =
                    adapter.currentList.getOrNull(position)
                if (item is VideoFeedAdapter.AdapterFeed) {
                    viewHolder.updateFeed(
                        updatedFeed = videoPlayerData.feed,
                        currentFeed = item.content,
                        seconds = videoPlayerData.currentSecond,
                        shouldPlay = videoPlayerData.isPlaying
                    )
                }
            }
        }
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_top_feed, container, false)
        binding = FragmentTopFeedBinding.bind(root)
        return binding.root
    }

    /**
     * The presenter is detached before the view is torn down, so it stops pushing into a view that
     * is going away.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Only becoming hidden triggers work here, and becoming visible again does nothing. Unlike
     * updateVideoData, this casts the layout manager outright, so it requires a
     * LinearLayoutManager.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // release the visible video players
            binding.rvTopFeed.let { recyclerView ->
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem =
                    linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem =
                    linearLayoutManager.findLastVisibleItemPosition()
                for (position in firstVisibleItem..lastVisibleItem) {
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(
                        position
                    ) ?: continue
                    if (viewHolder is VideoFeedAdapter.VideoViewHolder) {
                        // Each visible video row's player is released while the fragment is
                        // hidden.
                        viewHolder.release2()
                    }
                }
            }
            presenter.hideEmptyState()
            presenter.showLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here, after onCreateView has set the binding, and before the
        // presenter starts pushing state.
        binding.rvTopFeed.adapter = adapter
        presenter.showEmptyState()
    }

    /**
     * The isAdded and view checks skip the presenter call when the fragment has no view, such as
     * after onDestroyView.
     */
    override fun refreshUser(user: User) {
        if (isAdded && view != null) {
            presenter.showEmptyState()
        }
    }

    override fun showFeeds(newFeedList: List<Entity2>) {
        // Every row delegate checks its own item type, so the rows go in as they are.
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(newFeedList as List<DelegateAdapterItem>)
    }

    // A live audio row toggles its audition through the presenter.
    override fun onLiveAudioClicked(id: String) {
        presenter.showToast(id)
    }

    override fun hideLoading() {

    }

    /**
     * The host implements this to receive every LoadState passed to showState.
     */
    interface StateListener {
        fun onStateChanged(state: LoadState)
    }

    companion object {

    }
}
