/*
 * Charts screen: it builds its view binding by hand from the inflated layout, wires the two lists,
 * retry buttons, pull-to-refresh, genre chips and an ad slot, and then attaches the injected
 * presenter. The presenter answers through the ChartsView methods. Weekly-chart results switch the
 * genre section between loading, error and content, and realtime-chart results switch the list
 * section the same way. Realtime results carry a genre id and are applied only when it matches the
 * checked chip. Clicks, refresh and chip changes go back through dispatcher objects keyed by the
 * integer codes in the companion object.
 */
package app.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ListSongRankAdapter
import app.ads.AdPlacer
import app.ads.AdType
import app.binding.TitleButtonBinding
import app.callbacks.DispatchingResultCallback
import app.account.CallbackDispatcher
import app.lorderio.SongDetailFragment
import app.rx.transform.ChartView
import app.support.AppHelper
import app.support.ChartsGenre
import app.ui.listener2.ReloadListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setGone
import app.util.setVisible
import app.weeklychart.WeeklyChartAdapter
import app.weeklychart.WeeklyChartAdapter.WeeklyChart as WeeklyChartItem
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.Page
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentChartsBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ui_component.SingleLineChipGroup
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListHead
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChartsFragment :
    HiltFragmentSupport(),
    ChartsView,
    WeeklyChartAdapter.ChartClickListener,
    ListSongRankAdapter.RankListener,
    ReloadListener {
    /* Properties */
    @Inject
    internal lateinit var presenter: ChartView

    /**
     * Assigned in onCreateView; every later method reaches the views through it.
     */
    internal var binding: FragmentChartsBinding by LifecycleAwareViewBinding(this)

    private val songsAdapter = ListSongRankAdapter(this)
    private val weeklyAdapter = WeeklyChartAdapter(this)

    /**
     * An ad is placed into chartsAds in onViewCreated and again on each refreshChildren.
     */
    val adManager = AdPlacer()
    /**
     * One instance is kept so that onReloadRequested can remove the same listener that
     * onViewCreated added.
     */
    private val offsetListener = ChartsAppBarOffsetListener(this)

    override fun canScrollUp(): Boolean = binding.nestedScrollView.isAtTop()

    /**
     * Expanding the app bar brings its offset back to 0, which lets offsetListener enable
     * pull-to-refresh again.
     */
    override fun onPageShown() {
        binding.appBar.setExpanded(true)
        binding.nestedScrollView.scrollTo(0, 0)
    }

    override fun getScreenName(): String = "Charts"

    override fun onFragmentStart() { // DO NOTHING
    }

    /* Lifecycle Methods */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Finds a required child view or fails with the view's resource name
        fun <T : View> View.requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Inflated without attaching, and the root must be the swipe refresh layout, or the cast
        // below throws.
        val view = inflater.inflate(R.layout.fragment_charts, container, false)
        val appBar = view.requireView<AppBarLayout>(R.id.appBar)
        val chartsAds = view.requireView<FrameLayout>(R.id.chartsAds)
        // Looked up only so a missing view fails here; the result is not kept.
        view.requireView<FrameLayout>(R.id.chartsFrameLayout)
        val chipGroup = view.requireView<SingleLineChipGroup>(R.id.chipGroup)
        val chartsGenreLoading = view.requireView<ProgressBar>(R.id.chartsGenreLoading)
        val chartsGenreRetryButton = view.requireView<MaterialButton>(R.id.chartsGenreRetryButton)
        val chartsListLoading = view.requireView<ProgressBar>(R.id.chartsListLoading)
        val chartsListRetryButton = view.requireView<MaterialButton>(R.id.chartsListRetryButton)
        // Also checked for presence only.
        view.requireView<ListHead>(R.id.chartsListHead)
        val chartsRealtimeList = view.requireView<RecyclerView>(R.id.chartsRealtimeList)
        val chartsWeeklyList = view.requireView<RecyclerView>(R.id.chartsWeeklyList)
        val contentScrollView = view.requireView<CoordinatorLayout>(R.id.contentScrollView)
        val nestedScrollView = view.requireView<NestedScrollView>(R.id.nestedScrollView)
        // The root view itself, which is passed to the binding in two positions.
        val refreshLayout = view as SVSwipeRefreshLayout
        val header = view.requireView<View>(R.id.headerView)
        // Header children are looked up inside the header view, not the whole layout.
        val actionButton = header.requireView<MaterialButton>(R.id.chartsActionButton)
        val labelText = header.requireView<TextView>(R.id.libraryLabelText)

        // The arguments are positional, so their order must follow the binding's constructor.
        binding = FragmentChartsBinding(
            refreshLayout,
            appBar,
            chartsAds,
            chipGroup,
            chartsGenreLoading,
            chartsGenreRetryButton,
            chartsListLoading,
            chartsListRetryButton,
            chartsRealtimeList,
            chartsWeeklyList,
            contentScrollView,
            nestedScrollView,
            refreshLayout,
            TitleButtonBinding(header as ConstraintLayout, actionButton, labelText)
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, while the binding still holds
        // live views.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Padding
        val appCompatActivity = baseActivity
        applyStatusBarPadding(appCompatActivity, binding.contentScrollView)

        // Title
        binding.headerInclude.labelText.text = getString(R.string.charts_list_title)
        // The header button sends CLICK_LIST_ALL back to this fragment through the dispatcher.
        binding.headerInclude.actionButton.setOnClickListener(DispatchClickListener(this, CLICK_LIST_ALL))

        // Adapter
        binding.chartsWeeklyList.also { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false

            // The cast relies on the layout giving this list a LinearLayoutManager and throws
            // otherwise.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.initialPrefetchItemCount = 3

            recyclerView.adapter = weeklyAdapter

            recyclerView.applyHorizontalPadding(15, 0, 0, 20)
        }

        binding.chartsRealtimeList.also { recyclerView ->
            val context = recyclerView.context

            // The realtime list gets its layout manager in code, unlike the weekly list.
            recyclerView.layoutManager = AppHelper.createVerticalLayoutManager(context)
            recyclerView.adapter = songsAdapter
            recyclerView.addItemSpacing(10, 20, 20, 20, 0)
        }

        // The two retry buttons use different listener classes, with codes 8 and 9.
        binding.chartsGenreRetryButton.setOnClickListener(ClickDispatcher2(this, CLICK_RETRY_GENRE))
        binding.chartsListRetryButton.setOnClickListener(ClickActionListener(this, CLICK_RETRY_LIST))

        // Pull-to-refresh sends ON_REFRESH_SONGS back to this fragment.
        binding.refreshLayoutSecond.setOnRefreshListener(DispatchingResultCallback(this, ON_REFRESH_SONGS))

        binding.appBar.addOnOffsetChangedListener(offsetListener)
        binding.refreshLayoutSecond.rootChildFragmentManager = childFragmentManager

        // There is one chip per ChartsGenre entry, keyed by its id. That way getCheckedChipId in
        // refreshChildren yields a genre id.
        binding.chipGroup.setChips(ChartsGenre.entries.map { SingleLineChipGroup.SVChip(it.id, getString(it.displayNameId)) })
        binding.chipGroup.also {
            // Each change of the checked chip is sent back as ON_CHIP_GROUP_SELECTED.
            it.setSingleCheckedIdChangeListener(CallbackDispatcher(this, ON_CHIP_GROUP_SELECTED)::invoke)
        }

        // The ad is placed here and again on every refreshChildren.
        binding.chartsAds.also { adRootView ->
            adManager.placeAd(adRootView, AdType.Charts)
        }

        // Attached last, so all views and listeners exist before the presenter can call back into
        // the view methods.
        presenter.onAttach()
    }

    override fun refreshChildren() {
        super.refreshChildren()
        // Loads the realtime chart for the genre of the checked chip, whose id is a genre id.
        presenter.loadMorePages(binding.chipGroup.getCheckedChipId())

        binding.chartsAds.also { adRootView ->
            adManager.placeAd(adRootView, AdType.Charts)
        }
    }

    override fun hideRefreshing() {
        binding.refreshLayoutSecond.isRefreshing = false
    }

    /**
     * List section: showRealtimeCharts, showListLoading and showListError each show one of list,
     * spinner and retry button and hide the other two.
     */
    override fun showRealtimeCharts() {
        binding.chartsRealtimeList.setVisible()
        binding.chartsListLoading.setGone()
        binding.chartsListRetryButton.setGone()
    }

    /**
     * Genre section: showGenreError, showGenreLoading and showGenreContent do the same for the
     * weekly list, its spinner and its retry button.
     */
    override fun showGenreError() {
        binding.chartsGenreRetryButton.setVisible()
        binding.chartsGenreLoading.setGone()
        binding.chartsWeeklyList.setGone()
    }

    override fun showGenreLoading() {
        binding.chartsGenreLoading.setVisible()
        binding.chartsGenreRetryButton.setGone()
        binding.chartsWeeklyList.setGone()
    }

    override fun showGenreContent() {
        binding.chartsWeeklyList.setVisible()
        binding.chartsGenreLoading.setGone()
        binding.chartsGenreRetryButton.setGone()
    }

    /**
     * Only replaces the adapter's data; showChart pairs it with showRealtimeCharts to make the
     * list visible.
     */
    override fun showSongs(songs: List<Song>) {
        songsAdapter.submitSongs(songs)
    }

    override fun showListLoading() {
        binding.chartsListLoading.setVisible()
        binding.chartsListRetryButton.setGone()
        binding.chartsRealtimeList.setGone()
    }

    override fun showListError() {
        binding.chartsRealtimeList.setGone()
        binding.chartsListLoading.setGone()
        binding.chartsListRetryButton.setVisible()
    }

    override fun showRefreshing() {
        binding.refreshLayoutSecond.isRefreshing = true
    }

    override fun setupPages(songs: List<Pair<ChartsGenre, ChartSong>>) {
        // Each (genre, chart) pair becomes one weekly item in the same order, so 3 pairs give 3
        // items, each with the chart's song, year and week. The genre section then switches to
        // content.
        showWeeklyCharts(songs.mapTo(ArrayList()) { (genre, chart) -> WeeklyChartItem(chart.song, genre, chart.year, chart.week) })
        showGenreContent()
    }

    /**
     * Weekly-chart failures are shown as the genre error state.
     */
    override fun showError() = showGenreError()

    /**
     * Only the chart of the checked genre chip is shown; a late answer for another genre is
     * dropped.
     */
    override fun showChart(page: Int, chart: Page<Song>) {
        if (page == binding.chipGroup.getCheckedChipId()) {
            showSongs(chart.results)
            showRealtimeCharts()
        }
    }

    /**
     * The checked-chip filter also applies to errors and loading. With chip 2 checked,
     * showChartsError(5) changes nothing.
     */
    override fun showChartsError(page: Int) {
        if (page == binding.chipGroup.getCheckedChipId()) showListError()
    }

    override fun showChartsLoading(style: Int) {
        if (style == binding.chipGroup.getCheckedChipId()) showListLoading()
    }

    override fun showWeeklyCharts(weeklyCharts: ArrayList<WeeklyChartItem>) {
        weeklyAdapter.submitList(weeklyCharts)
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // The cast throws ClassCastException if the adapter passes an item that is not a Song.
        val song = playableItem as Song
        // The clicked image is passed as the shared view for the transition into the detail
        // screen.
        addChildFragment(this, SongDetailFragment.newInstance(song), sharedView = sharedElement)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Playback goes to the presenter along with the whole list the item came from.
        presenter.playItem(playableItem, list)
    }

    override fun onChartClick(genre: ChartsGenre, year: Int, week: Int, coverView: SimpleDraweeView) {
        val fragment = WeeklyChartFragment()
        // The genre, year and week go in under the keys GENRE_ID, YEAR and WEEK, which the reading
        // side must use as well.
        fragment.arguments = Bundle().apply {
            putInt("GENRE_ID", genre.id)
            putInt("YEAR", year)
            putInt("WEEK", week)
        }
        addChildFragment(this, fragment)
    }

    override fun onReloadRequested() {
        // After this, app bar offsets no longer toggle pull-to-refresh. The listener is added
        // again only in onViewCreated.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
    }

    /**
     * Codes passed to the dispatchers so that each callback can tell which action fired; all five
     * values differ.
     */
    companion object {
        private const val CLICK_RETRY_GENRE = 8
        private const val CLICK_RETRY_LIST = 9
        private const val CLICK_LIST_ALL = 10
        private const val ON_REFRESH_SONGS = 3
        private const val ON_CHIP_GROUP_SELECTED = 14
    }
}
