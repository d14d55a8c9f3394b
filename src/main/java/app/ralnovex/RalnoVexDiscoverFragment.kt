/*
 * Builds and drives a venue discover screen inside a pull-to-refresh layout. It has a featured
 * banner pager that loops and advances on a timer, a horizontal paged list of subscribed gigs and
 * a vertical list of hot gigs. onCreateView binds the views, and onViewCreated wires adapters and
 * click listeners before it attaches the injected presenter. The presenter then pushes data and
 * load states back through the RalnoVexView methods. The auto-scroll runnable is shared by the
 * page listener, restartAutoScrollTimer and onReloadRequested, and onDestroyView detaches the
 * presenter again.
 */
package app.ralnovex

import app.binding.FragmentRalnoVexDiscoverBinding
import app.binding.HorizontalSectionBinding
import app.binding.ToolbarContainerBinding
import app.callbacks.ClickDispatcher
import app.paging.OnMoreListener
import app.common.callback.VenueActivityFragment
import app.presenter4.VenueActivityContract
import app.support.LoadMoreHelper
import app.support.LoadState
import app.ui.listener2.ReloadListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher as ViewClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ClickRouter2
import app.ui.listeners.SecondaryClickListener
import app.ui.listeners.SwitchClickListener
import app.ui.listeners.ViewClickHandler
import app.userlist.UserRecommendFragment
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.applyStatusBarPadding
import app.util.dpToPxInt
import app.util.isAtTop
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.setVisibleState
import app.venue.VenueActivityAdapter
import app.venue.VenueActivityAdapter2
import app.venue.VenuePagerAdapter
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewPrima
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import com.lorvinix.lorvinix.view.widget.WrapContentHeightViewPager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RalnoVexDiscoverFragment : DetailFragment(),
    RalnoVexView,
    VenuePagerAdapter.PagerItemListener,
    VenueActivityAdapter2.Listener,
    ReloadListener,
    VenueActivityAdapter.VenueAdapterListener {

    /**
     * Injected by Hilt and attached only at the end of onViewCreated, because its callbacks write
     * into the lateinit adapters set up there.
     */
    @Inject lateinit var presenter: VenueActivityContract

    /**
     * Posted on the featured pager with a 12 000 ms delay by restartAutoScrollTimer. It is removed
     * whenever the pager's scroll state changes or a reload is requested, and is created in
     * onViewCreated.
     */
    private var autoScrollRunnable: ViewActionRunnable? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var featuredAdapter: VenuePagerAdapter? = null
    /**
     * Assigned only in onCreateView, so every other method reads it after the view exists.
     */
    var binding: FragmentRalnoVexDiscoverBinding by LifecycleAwareViewBinding<FragmentRalnoVexDiscoverBinding>(this)
        private set
    /**
     * Both list adapters are lateinit and set in onViewCreated before presenter.onAttach, so
     * presenter callbacks that come after attaching find them initialised.
     */
    private lateinit var subscribedGigAdapter: VenueActivityAdapter
    private lateinit var hotGigAdapter: VenueActivityAdapter2
    /**
     * Created together with the subscribed RecyclerView; appendSubscribedGigs clears its isLoading
     * flag after each page arrives.
     */
    private var pagingHelper: LoadMoreHelper? = null
    /**
     * Asks the presenter for the next subscribed page whenever the paging helper fires.
     */
    private val loadMoreListener = OnMoreListener { presenter.loadNextPage() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_ralno_vex_discover, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.bannerProgressBar
        val bannerProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.bannerProgressBar)
        if (bannerProgressBar != null) {
            missingId = R.id.ralnoVexDiscoverActionButton
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.ralnoVexDiscoverActionButton)
            if (actionButton != null) {
                missingId = R.id.shortcutFirst
                val shortcutFirst = ViewBindings.findChildViewById<ShortcutViewPrima>(view, R.id.shortcutFirst)
                if (shortcutFirst != null) {
                    missingId = R.id.shortcutSecond
                    val shortcutSecond = ViewBindings.findChildViewById<ShortcutViewPrima>(view, R.id.shortcutSecond)
                    if (shortcutSecond != null) {
                        missingId = R.id.ralnoVexDiscoverMoreButton
                        val moreButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.ralnoVexDiscoverMoreButton)
                        if (moreButton != null) {
                            missingId = R.id.actionBar
                            val headerView = ViewBindings.findChildViewById<View>(view, R.id.actionBar)
                            if (headerView != null) {
                                val includedHeader = ToolbarContainerBinding.bind(headerView)
                                missingId = R.id.shortcutThird
                                val shortcutThird = ViewBindings.findChildViewById<ShortcutViewPrima>(view, R.id.shortcutThird)
                                if (shortcutThird != null) {
                                    // The layout root is cast rather than looked up. It serves
                                    // both as the binding root and as the content refresh layout,
                                    // so it is passed twice below.
                                    val refreshLayout = view as SVSwipeRefreshLayout
                                    missingId = R.id.ralnoVexDiscoverWrapContentHeightViewPager
                                    val featuredPager =
                                        ViewBindings.findChildViewById<WrapContentHeightViewPager>(view, R.id.ralnoVexDiscoverWrapContentHeightViewPager)
                                    if (featuredPager != null) {
                                        missingId = R.id.firstRowView
                                        val firstRowView = ViewBindings.findChildViewById<View>(view, R.id.firstRowView)
                                        if (firstRowView != null) {
                                            val firstRow = HorizontalSectionBinding.bind(firstRowView)
                                            missingId = R.id.ralnoVexDiscoverNestedScrollView
                                            val nestedScrollView =
                                                ViewBindings.findChildViewById<NestedScrollView>(view, R.id.ralnoVexDiscoverNestedScrollView)
                                            if (nestedScrollView != null) {
                                                missingId = R.id.secondRowView
                                                val secondRowView = ViewBindings.findChildViewById<View>(view, R.id.secondRowView)
                                                if (secondRowView != null) {
                                                    val secondRow = HorizontalSectionBinding.bind(secondRowView)
                                                    // firstRow becomes the hot gig row and secondRow the
                                                    // subscribed row, as onViewCreated uses them.
                                                    binding = FragmentRalnoVexDiscoverBinding(
                                                        refreshLayout,
                                                        bannerProgressBar,
                                                        actionButton,
                                                        shortcutFirst,
                                                        shortcutSecond,
                                                        moreButton,
                                                        includedHeader,
                                                        shortcutThird,
                                                        refreshLayout,
                                                        featuredPager,
                                                        firstRow,
                                                        nestedScrollView,
                                                        secondRow
                                                    )
                                                    return binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that first absent
        // view. For example, a layout without shortcutThird fails after the seven views before it
        // were found, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pairs with presenter.onAttach at the end of onViewCreated, so the presenter is attached for
     * exactly the span of this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding header
        binding.includedHeader.includedBinding.toolbar.title = getString(R.string.title_venues)
        binding.includedHeader.includedBinding.toolbar.setNavigationOnClickListener(ClickRouter2(this, 9))
        baseActivity.applyStatusBarPadding(binding.includedHeader.root)

        binding.contentRefreshLayout.setOnRefreshListener(ListenerAdapter(this))
        binding.actionButton.setOnClickListener(ActionClickListener2(this, 9))

        // featured gigs
        binding.ralnoVexFeaturedViewPager?.also { it.adapter = VenuePagerAdapter(this) }
        // 10 dp, converted to pixels for the current display density, is left between adjacent
        // banner pages.
        binding.ralnoVexFeaturedViewPager?.pageMargin = dpToPxInt(requireContext(), 10f)
        // The adapter is read back from the pager right after being set, so featuredAdapter and
        // the pager share one instance.
        featuredAdapter = binding.ralnoVexFeaturedViewPager?.adapter as VenuePagerAdapter

        pageChangeListener =
            object : ViewPager.OnPageChangeListener {
                // Holds the page to jump to without animation once scrolling settles; -1 means no
                // jump is pending.
                private var pendingPosition = -1

                override fun onPageSelected(position: Int) {
                    // count is the adapter size less two, so pages 0 and count + 1 are the outer
                    // pages and 1 to count the inner ones. With 5 pages count is 3: landing on 0
                    // queues a jump to 3, landing on 4 queues a jump to 1, and pages 1 to 3 queue
                    // nothing. With no adapter, count is 0.
                    val count = featuredAdapter?.count?.minus(2) ?: 0
                    if (position == 0) {
                        // jump to last normal
                        pendingPosition = count
                    } else if (position == count + 1) {
                        // jump to second
                        pendingPosition = 1
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    //Do nothing
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Any state change cancels the pending auto-advance, and only the idle branch
                    // schedules it again. Auto-scroll therefore stays paused while the user drags
                    // or the pager settles.
                    binding.ralnoVexFeaturedViewPager.removeCallbacks(autoScrollRunnable)
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            // Keeps the refresh layout from taking the gesture while banners are
                            // dragged sideways; it is enabled again on idle.
                            binding.contentRefreshLayout?.isEnabled = false
                        }
                        ViewPager.SCROLL_STATE_IDLE -> {
                            binding.contentRefreshLayout?.isEnabled = true

                            // The jump waits for idle and runs without animation. The swipe onto
                            // an outer page finishes first, and then the pager moves to the
                            // matching inner page.
                            if (pendingPosition >= 0) {
                                binding.ralnoVexFeaturedViewPager?.setCurrentItem(pendingPosition, false)
                                pendingPosition = -1
                            }

                            // Every settle restarts the full 12 000 ms wait before the next
                            // automatic advance.
                            restartAutoScrollTimer()
                        }
                    }
                }
            }
        // This same instance is kept in pageChangeListener so that onReloadRequested can remove it
        // later.
        binding.ralnoVexFeaturedViewPager?.addOnPageChangeListener(pageChangeListener!!)

        // Created once the pager is wired; restartAutoScrollTimer and the page listener post and
        // remove this instance.
        autoScrollRunnable = ViewActionRunnable(this, 0)

        // subscribed
        binding.shortcutSecond.isEnabled = false

        with(binding.secondRow.headerSection.titleBar.title) {
            text = this@RalnoVexDiscoverFragment.resources.getString(R.string.venue_follow_artist_title)
        }
        binding.secondRow.headerSection.headerAction.setOnClickListener(ViewClickDispatcher(this, 109))
        binding.secondRow.listSection.playableRetry.setOnClickListener(ViewClickHandler(this, 8))
        // Subscribed gigs scroll sideways and load more pages: the helper watches this
        // RecyclerView and calls loadMoreListener.
        with(binding.secondRow.listSection.recyclerView) {
            layoutManager =
                LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            // Assigned here, before presenter.onAttach, which is the last call in this method.
            subscribedGigAdapter = VenueActivityAdapter(this@RalnoVexDiscoverFragment)
            adapter = subscribedGigAdapter
            applyHorizontalPadding(10, 10, 0, 20)
            pagingHelper = LoadMoreHelper(loadMoreListener, this)
        }

        // hot gigs
        with(binding.firstRow.headerSection.titleBar.title) {
            text = this@RalnoVexDiscoverFragment.resources.getString(R.string.venue_hot_gigs_title)
        }
        binding.firstRow.headerSection.headerAction.setOnClickListener(ClickDispatcher(this, 7))
        binding.firstRow.listSection.playableRetry.setOnClickListener(ClickDispatcher2(this, 6))
        with(binding.firstRow.listSection.recyclerView) {
            // Hot gigs form a vertical list with no paging helper, so only the subscribed list
            // loads further pages.
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            hotGigAdapter = VenueActivityAdapter2(this@RalnoVexDiscoverFragment, showStatus = false)
            adapter = hotGigAdapter
            addItemSpacing(10, 20, 20, 20, 10)
        }

        binding.moreButton.setOnClickListener(ClickActionListener(this, 6))
        binding.shortcutThird.setOnClickListener(SecondaryClickListener(this, 9))

        binding.shortcutFirst.setOnClickListener(ActionClickListener(this, 8))
        // Attached last, so every adapter, listener and the auto-scroll runnable already exist
        // when the presenter calls back.
        presenter.onAttach()
    }

    /**
     * Stops the banner from advancing and detaches the looping listener. Only onViewCreated adds
     * the listener, so it stays detached, but a later restartAutoScrollTimer call can post the
     * runnable again.
     */
    override fun onReloadRequested() {
        binding.ralnoVexFeaturedViewPager.removeCallbacks(autoScrollRunnable)
        pageChangeListener?.let { binding.ralnoVexFeaturedViewPager.removeOnPageChangeListener(it) }
    }

    override fun getScreenName(): String {
        return "Venue activity discover"
    }

    /**
     * Opens the venue as a child fragment; onVenueActivityClick routes here as well.
     */
    override fun onVenueSelected(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun clearSubscribedGigs() {
        // Leaves the list empty, without the trailing MoreGigItem that showSubscribedGigs adds.
        subscribedGigAdapter.submitList(listOf())
    }

    override fun showSubscribedGigs(subscribedGig: List<VenueActivity>) {
        // Wraps each gig and appends one MoreGigItem at the end. Two gigs give [Gig, Gig,
        // MoreGigItem], and an empty input still yields the single more entry.
        subscribedGigAdapter.submitList(
            subscribedGig.map {
                VenueActivityAdapter.ListItem.Gig(
                    it
                )
            }.plus(VenueActivityAdapter.ListItem.MoreGigItem)
        )
    }

    override fun appendSubscribedGigs(list: List<VenueActivity>) {
        // Hands the page to the adapter, then clears isLoading so the helper may request the next
        // page.
        subscribedGigAdapter.setRalnoVex(list)
        pagingHelper?.isLoading = false
    }

    override fun clearHotGigs() {
        hotGigAdapter.submitList(listOf())
    }

    override fun showHotGigs(list: List<VenueActivity>) {
        hotGigAdapter.submitActivities(list)
    }

    override fun showFeaturedBanners(list: List<VenueActivity>) {
        // The pager is made visible even for an empty list. In that case the adapter keeps its
        // earlier banners, because the refill below runs only for a non-empty list.
        binding.ralnoVexFeaturedViewPager.setVisible()
        featuredAdapter?.run {
            if (list.isNotEmpty()) {
                // Contents are replaced in place on the shared adapter, and the whole adapter is
                // then redrawn.
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Answers from the nested scroll view, which holds all the scrolling content.
     */
    override fun isAtTop() = binding.ralnoVexNestedScrollView.isAtTop()

    /**
     * Governs only the featured banner area. PREPAREING hides the pager but keeps its space and
     * shows the progress, and ERROR keeps the space and offers the action button. EMPTY removes
     * all three views, while FETCHED shows the pager and leaves the action button as it was.
     */
    override fun showState(state: LoadState) {
        when (state) {
            LoadState.PREPAREING -> {
                binding.ralnoVexFeaturedViewPager?.setInvisible()
                binding.bannerProgressBar?.setVisible()
                binding.actionButton?.setGone()
            }

            LoadState.FETCHED -> {
                binding.ralnoVexFeaturedViewPager?.setVisible()
                binding.bannerProgressBar?.setGone()
            }
            LoadState.ERROR -> {
                binding.ralnoVexFeaturedViewPager?.setInvisible()
                binding.bannerProgressBar?.setGone()
                binding.actionButton?.setVisible()
            }
            LoadState.EMPTY -> {
                binding.ralnoVexFeaturedViewPager?.setGone()
                binding.bannerProgressBar?.setGone()
                binding.actionButton?.setGone()
            }
            // The other states belong to other screens and leave the banner as it is.
            else -> Unit
        }
    }

    /**
     * Removing before posting means this method never queues a second run. Each call pushes the
     * next advance to 12 000 ms after the latest call.
     */
    override fun restartAutoScrollTimer() {
        binding.ralnoVexFeaturedViewPager.removeCallbacks(autoScrollRunnable)
        binding.ralnoVexFeaturedViewPager.postDelayed(autoScrollRunnable, 12000L)
    }

    override fun scheduleAutoScroll() {
        // Posts a separate TaskRunnable after 100 ms. The removeCallbacks calls in this class
        // target only autoScrollRunnable, so they do not cancel it.
        binding.ralnoVexFeaturedViewPager.postDelayed(TaskRunnable(this, 0), 100)
    }

    override fun onFragmentStart() {
    }

    override fun onPageShown() {
        // Scrolls the content back to its top with animation each time the page is shown.
        binding.ralnoVexNestedScrollView.smoothScrollTo(0, 0)
    }

    override fun onActionButtonClicked() {
    }

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        onVenueSelected(venueActivity)
    }

    override fun onMoreGigClick() {
        addChildFragment(UserRecommendFragment())
    }

    override fun setBannerProgressVisible(visible: Boolean) {
        // This is the same progress bar that showState toggles for the banner states.
        binding.bannerProgressBar setVisibleState visible
    }

    override fun setHotGigProgressVisible(visible: Boolean) {
        binding.firstRow.listSection.playableProgressBar setVisibleState visible
    }

    override fun setHotGigRetryVisible(visible: Boolean) {
        binding.firstRow.listSection.playableRetry setVisibleState visible
    }

    override fun setSubscribedProgressVisible(visible: Boolean) {
        binding.secondRow.listSection.playableProgressBar setVisibleState visible
    }

    override fun setSubscribedRetryVisible(visible: Boolean) {
        binding.secondRow.listSection.playableRetry setVisibleState visible
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Drives the spinner of the same refresh layout that is disabled while banners are
        // dragged.
        binding.contentRefreshLayout.isRefreshing = refreshing
    }

    override fun setSubscribedLoadingVisible(visible: Boolean) {
        // Shows or hides the whole subscribed row, header included, not just its progress;
        // RalnoVexView.setRalnoVexVisible maps to this.
        binding.secondRow.root setVisibleState visible
    }

    companion object
}
