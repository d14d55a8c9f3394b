/*
 * Shows a profile feed as a paged list of mixed posts, driven by an injected FeedCallbacks
 * presenter. One DelegateAdapter, built with the fragment, renders every row type. The presenter
 * gets the list view through setupRecycler and pushes back rows through showFeeds, the empty or
 * content state through showState, and video progress through updateVideoData. A LoadMoreHelper
 * asks the presenter for more through showRefreshed, and when scrolling stops, the URIs of visible
 * live audio rows are reported.
 */
package app.lorderio.merch

import app.binding.FragmentProfileFeedBinding
import app.core.FeedListItem
import app.support.LoadMoreHelper
import app.support.LoadState
import app.adapter.DelegateAdapter
import app.adapter.DrawFeedDelegateAdapter
import app.adapter.LoadingAdapter
import app.adapter.ReloadAdapter
import app.adapter.SeeMoreDelegate
import app.feed.list.FeedCallbacks
import app.feed.list.FeedListPresenter
import app.userprofile2.ProfileViewContract
import app.util.gone
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.fragments.feed.BaseFeedFragment
import app.util.visible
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
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.DelegateAdapterItem

@AndroidEntryPoint
class ProfileFeedFragment :
    BaseFeedFragment(),
    ProfileViewContract,
    UserListener,
    ProfileFeedView {

    /**
     * Paged mode serves as both the initial state and the feed parameters, since getFeedParams
     * returns this value.
     */
    override fun getInitialState(): FeedListPresenter.FeedMode = FeedListPresenter.FeedMode.PagedFeedMode

    override fun getScreenName(): String = "Profile feed"

    override fun getFeedParams(): FeedListPresenter.FeedMode = getInitialState()

    override fun onFragmentStart() = Unit

    /** Injected like the other profile tabs, through [ProfileTabsEntryPoint]. */
    override fun injectOnce() {
        // The flag is set before injecting, so repeated calls inject at most once per instance.
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileTabsEntryPoint).injectProfileFeedFragment(this)
        }
    }

    /**
     * Filled by injectOnce, and as a lateinit it throws if read before injection.
     */
    @Inject
    override lateinit var presenter: FeedCallbacks

    /**
     * Assigned in onCreateView and read by every view method below, so those methods need a
     * created view.
     */
    var binding: FragmentProfileFeedBinding by LifecycleAwareViewBinding(null)

    val adapter: DelegateAdapter

    /**
     * Built once per fragment instance, so the adapter and its delegates outlive individual views.
     * The fragment itself is the listener for the reload and feed delegates, and every feed
     * delegate shares the same config.
     */
    init {
        val config = FeedDelegateAdapterConfig(true, true, true, false)
        adapter = DelegateAdapter.Builder().apply {
            add(LoadingAdapter())
            add(ReloadAdapter(this@ProfileFeedFragment))
            add(SeeMoreDelegate(null))
            add(TextFeedAdapterDelegate(this@ProfileFeedFragment, config))
            add(VideoFeedAdapter(this@ProfileFeedFragment, config))
            add(FeedImageDelegateAdapter(this@ProfileFeedFragment, config))
            add(VenueActivityAdapterDelegate(this@ProfileFeedFragment, config))
            add(RepostFeedAdapter(this@ProfileFeedFragment, config))
            add(PublishFeedAdapter(this@ProfileFeedFragment, config))
            add(LiveAudioFeedAdapter(this@ProfileFeedFragment, config))
            add(PollFeedAdapter(this@ProfileFeedFragment, config))
            add(MerchandiseFeedAdapter(this@ProfileFeedFragment, config))
            add(DrawFeedDelegateAdapter(this@ProfileFeedFragment, config))
        }.build()
    }

    lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * The lambda reads presenter only when invoked, so creating it before injection works.
     */
    val loadMoreListener: () -> Unit = {
        presenter.showRefreshed()
    }

    // region CREATED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_feed, container, false)
        // missingId tracks the lookup in progress, so the exception names whichever view was
        // absent. For example, with the empty view found but no list view, it reports
        // profileFeedListView.
        var missingId = R.id.profileFeedEmptyView
        val emptyView = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.profileFeedEmptyView)
        if (emptyView != null) {
            missingId = R.id.profileFeedListView
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.profileFeedListView)
            if (listView != null) {
                binding = FragmentProfileFeedBinding(view as RelativeLayout, emptyView, listView)
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The presenter detaches on every view teardown, and the next onViewCreated hands it the
        // new list view through setupRecycler.
        presenter.onDetach()
        super.onDestroyView()
    }

    // endregion

    // region VIEW CREATED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = binding.listView

        // setup adapter
        listView.adapter = adapter
        // Recreated for each view because it is built around the current list view, so hideLoading
        // called before this assignment would throw.
        loadMoreHelper = LoadMoreHelper(loadMoreListener, listView)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // collect the uris of the visible live audio items
                        val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                        // On idle, each visible position is checked. For example, positions 3 to 6
                        // with live audio rows at 4 and 6 yield two URIs, and audio without a URI
                        // is skipped.
                        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        val feeds = mutableListOf<String>()
                        for (i in firstVisibleItem..lastVisibleItem) {
                            val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)

                            if (viewHolder != null && viewHolder is LiveAudioFeedAdapter.LiveAudioViewHolder) {
                                viewHolder.viewBinding.audio.uri?.let { feeds.add(it) }
                            }
                        }
                        presenter.checkVisibleAudio(ArrayList(feeds))
                        // Focus is requested only while dragging and is cleared when the list is
                        // idle or settling.
                        listView.clearFocus()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        recyclerView.requestFocus()
                    }
                    else -> {
                        recyclerView.clearFocus()
                    }
                }
            }
        })

        // setup presenter
        presenter.showEmptyState()
        presenter.setupRecycler(binding.listView)
    }

    // endregion

    // region PRESENTER VIEW

    override fun showFeeds(items: List<FeedListItem>) {
        // Items that are not DelegateAdapterItem are dropped. For example, five items with one of
        // another type give four rows.
        adapter.submitList(items.filterIsInstance<DelegateAdapterItem>())
    }

    override fun hideLoading() {
        // Needs loadMoreHelper, so it must come after onViewCreated.
        loadMoreHelper.isLoading = false
    }

    override fun refreshUser(user: User) {
        // The user argument is unused, and the presenter is set up again exactly as in
        // onViewCreated.
        presenter.showEmptyState()
        presenter.setupRecycler(binding.listView)
    }

    override fun showState(state: LoadState) {
        // Only EMPTY shows the empty view, and every other state shows the list.
        if (state == LoadState.EMPTY) {
            binding.listView.gone()
            binding.emptyView.visible()
        } else {
            binding.listView.visible()
            binding.emptyView.gone()
        }
    }

    override fun onFeedRefreshed() {
    }

    override fun updateVideoData(playerData: VideoPlayerActivity.VideoPlayerData) {
        // Returns without updating anything if the list has no LinearLayoutManager.
        val linearLayoutManager =
            binding.listView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

        for (i in firstVisibleItem..lastVisibleItem) {
            val viewHolder = binding.listView.findViewHolderForLayoutPosition(i)

            if (viewHolder != null && viewHolder is VideoFeedAdapter.VideoViewHolder) {
                // The layout position doubles as the index into currentList, and getOrNull gives
                // null past the end. Only AdapterFeed entries are updated, with the player's feed,
                // current second and play state.
                val feed = adapter.currentList.getOrNull(i)
                if (feed is VideoFeedAdapter.AdapterFeed) {
                    viewHolder.updateFeed(
                        playerData.feed,
                        feed.content,
                        playerData.currentSecond,
                        playerData.isPlaying
                    )
                }
            }
        }
    }

    // endregion

    companion object
}
