/*
 * Search screen that swaps between two containers and is driven by an injected presenter through
 * the SearchView callbacks. showResultLayout shows containerFirst and reloads history, while
 * showRecommendLayout shows containerSecond, the state in which back handling and pull-to-refresh
 * act on the current pager page. User input reaches the presenter through SearchBarListener, the
 * hot-keyword chips, the record option dialog and the two buttons. Views are looked up by hand in
 * onCreateView and wrapped in TabPagerBinding, so every other member needs onCreateView to have
 * run. The presenter is attached in onViewStateRestored and detached in onDestroyView.
 */
package app.search5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListHead
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.adapter.SearchRecordAdapter
import app.adapter.TabPagerAdapter
import app.binding.TabPagerBinding
import app.callback.ProgressListener
import app.lorderio.merch.DelegatingClickListener
import app.search4.KeywordHistoryContract
import app.ui.listener2.ReloadListener
import app.ui.refresh.RefreshableFragment
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), SearchView, ReloadListener {

    companion object

    /**
     * Assigned in onCreateView; all other members read their views through it.
     */
    var binding by LifecycleAwareViewBinding<TabPagerBinding>(this)

    /**
     * Read directly by SearchBarListener and RecordOptionClickListener as well as by this class.
     */
    @Inject
    lateinit var presenter: KeywordHistoryContract

    /**
     * Built on first access with this fragment as host; used to look up the page at a position
     * and, through tabTitle and fragmentCache, to carry the keyword to pages.
     */
    val pagerAdapter by lazy { TabPagerAdapter(this) }

    /**
     * Set only in showSearchRecords; updateSearchRecords needs that to have run, and
     * onReloadRequested checks isInitialized before touching it.
     */
    lateinit var searchRecordListAdapter: SearchRecordAdapter

    /**
     * updateKeywordHistory passes true only when at least one record exists.
     */
    override fun setCleanButtonVisible(visible: Boolean) {
        binding.buttonFirst.setVisibleState(visible)
    }

    /**
     * The current page decides only while containerSecond is visible and that page is a
     * RefreshableFragment; in every other case, such as containerFirst showing or a page of
     * another type, refreshing is allowed.
     */
    override fun canRefresh(): Boolean {
        if (binding.containerSecond.isVisible) {
            (pagerAdapter.createFragment(binding.pager.currentItem) as? RefreshableFragment)?.let {
                return it.canRefresh()
            }
        }
        return true
    }

    /**
     * Does nothing unless containerSecond is visible and the current page is a
     * RefreshableFragment; the swipe-refresh listener calls it.
     */
    override fun refreshCurrentPage() {
        if (binding.containerSecond.isVisible) {
            (pagerAdapter.createFragment(binding.pager.currentItem) as? RefreshableFragment)?.refreshCurrentPage()
        }
    }

    /**
     * Swaps the list on the existing adapter and redraws every row, since notifyDataSetChanged
     * reports no finer change.
     */
    override fun updateSearchRecords(records: MutableList<SearchRecord>) {
        searchRecordListAdapter.records = records
        searchRecordListAdapter.notifyDataSetChanged()
    }

    override fun showRecommendLayout() {
        binding.containerFirst.setGone()
        binding.containerSecond.setVisible()
    }

    /**
     * buttonSecond is the hot-keyword retry whose click reloads hot keywords.
     */
    override fun hideHotTagRetry() {
        binding.buttonSecond.setGone()
    }

    override fun showHotKeywords(tagList: List<String>) {
        // Old chips are cleared first so repeated calls do not pile up; an empty list leaves the
        // group empty.
        binding.chipGroup.removeAllViews()
        for (i in tagList.indices) {
            // Inflated without attaching (false) so the chip can be configured before addView adds
            // it once.
            val chip = LayoutInflater.from(context)
                .inflate(R.layout.search_layout_chip, binding.chipGroup, false)
                .findViewById<Chip>(R.id.chip_search)
            chip.text = tagList[i]
            // The listener gets the whole list and the index, so tagList[i] is this chip's
            // keyword.
            chip.setOnClickListener(
                ChipClickListener(
                    this,
                    tagList,
                    i,
                    chip
                )
            )
            binding.chipGroup.addView(chip)
        }
    }

    override fun showResultLayout() {
        binding.containerFirst.setVisible()
        binding.containerSecond.setGone()

        // Reloads keyword history, then history, and resets the pager to the first tab;
        // onBackPressed uses this to leave containerSecond.
        presenter.loadKeywordHistory()
        presenter.loadHistory()
        binding.pager.setCurrentItem(0)
    }

    override fun showSearchRecords(records: MutableList<SearchRecord>) {
        // A new adapter is built on each call and replaces the old one on the list.
        searchRecordListAdapter = SearchRecordAdapter(records).apply {
            listener = object : ProgressListener {
                override fun onMessage(message: String?) {
                    // A null message is ignored; otherwise its text goes into the search bar.
                    message?.let {
                        binding.searchView.setInput(it)
                    }
                }

                override fun onProgress(p: Int) {
                    // p is used as a record position: the dialog has exactly one item, so tapping
                    // it gives which == 0 and RecordOptionClickListener removes the record at p.
                    AlertDialog.Builder(requireBaseActivity())
                        .setItems(
                            arrayOf(resources.getString(R.string.home_header_alert_search)),
                            RecordOptionClickListener(this@SearchFragment, p)
                        )
                        .create()
                        .show()
                }
            }
        }
        binding.recyclerView.adapter = searchRecordListAdapter
    }

    override fun getScreenName(): String = "Search"

    override fun onBackPressed(): Boolean {
        // The base class gets first claim on back.
        if (super.onBackPressed()) {
            return true
        }

        // While containerSecond is shown, back clears the input and returns to containerFirst,
        // consuming the press; false is returned only when neither case applies.
        if (binding.containerSecond.isVisible) {
            binding.searchView.setInput("")
            showResultLayout()
            return true
        }
        return false
    }

    override fun setKeyword(keyword: String) {
        // The keyword is stored as tabTitle and pushed to each cached page that implements
        // KeywordSearchable; pages not in fragmentCache get no call here.
        pagerAdapter.tabTitle = keyword
        pagerAdapter.fragmentCache.values.forEach {
            (it as? KeywordSearchable)?.updateKeyword(pagerAdapter.tabTitle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment machinery adds the returned root.
        val view = inflater.inflate(R.layout.view_tab_pager_search_5, container, false)

        // Every view looked up here must exist; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val searchView = findRequiredView<TopNavigationSearch>(R.id.searchView)
        val buttonFirst = findRequiredView<MaterialButton>(R.id.buttonFirst)
        // Looked up only so a missing view fails fast; TabPagerBinding takes no ListHead, as with
        // searchListHead2 below.
        findRequiredView<ListHead>(R.id.searchListHead)
        val chipGroup = findRequiredView<ChipGroup>(R.id.searchChipGroup)
        val buttonSecond = findRequiredView<MaterialButton>(R.id.buttonSecond)
        val containerFirst = findRequiredView<ConstraintLayout>(R.id.containerFirst)
        findRequiredView<ListHead>(R.id.searchListHead2)
        val recyclerView = findRequiredView<RecyclerView>(R.id.searchRecyclerView)
        val containerSecond = findRequiredView<ConstraintLayout>(R.id.containerSecond)
        val refreshLayout = findRequiredView<SwipeRefreshLayout>(R.id.refreshLayout)
        val tabLayout = findRequiredView<TabLayout>(R.id.tabLayout)
        val pager = findRequiredView<ViewPager2>(R.id.pager)

        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        binding = TabPagerBinding(
            view as ConstraintLayout,
            searchView,
            buttonFirst,
            chipGroup,
            buttonSecond,
            containerFirst,
            recyclerView,
            containerSecond,
            refreshLayout,
            tabLayout,
            pager
        )
        return binding.rootLayout
    }

    override fun onDestroyView() {
        // Pairs with onAttach in onViewStateRestored, which runs again for each new view.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onSearchSessionStart() {
        // no-op
    }

    override fun onReloadRequested() {
        // With no search history the record list adapter was never set up: there is no list to clear.
        if (!::searchRecordListAdapter.isInitialized) return
        // Detaching the adapter empties the visible list; a later showSearchRecords attaches a new
        // one.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        requireBaseActivity().applyStatusBarPadding(binding.searchView)
        binding.recyclerView.addItemSpacing(10, 20, 20, 20, 0)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())

        binding.pager.adapter = pagerAdapter
        // ViewPager2 keeps up to 4 pages on each side of the visible one, so with four tabs every
        // page stays created.
        binding.pager.offscreenPageLimit = 4

        // Indexed by page position in the mediator below, so any adapter position above 3 would
        // throw.
        val tabArray = arrayOf(
            getString(R.string.search_tab_name_all),
            getString(R.string.search_tab_name_lorderio),
            getString(R.string.search_tab_name_song),
            getString(R.string.search_tab_name_playlist)
        )
        // Passing true as autoRefresh rebuilds the tabs whenever the adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.pager, true) { tab, position ->
            tab.text = tabArray[position]
        }.attach()

        binding.pager.registerOnPageChangeCallback(
            SearchPageChangeListener(
                this
            )
        )

        // set listeners
        binding.searchView.setOnInputListener(SearchBarListener(this))

        binding.buttonFirst.setOnClickListener(
            DelegatingClickListener(
                this,
                1
            )
        )

        binding.buttonSecond.setOnClickListener {
            presenter.loadHotKeyword()
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                // The spinner stops at once, not when the page finishes; the refresh itself is a
                // no-op outside containerSecond.
                binding.refreshLayout.isRefreshing = false
                refreshCurrentPage()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The presenter is attached first, then keyword history and history are loaded, the same
        // pair of loads as in showResultLayout.
        presenter.onAttach()
        presenter.loadKeywordHistory()
        presenter.loadHistory()
    }
}
