/*
 * Searches venue activities from a filter passed in the arguments and shows the results in a paged
 * list. It acts as the view for an injected VenueActivitySearchContract presenter. onCreate seeds
 * the presenter's filterState, or closes the screen if none was passed, and onViewCreated builds
 * the list, spacing and search bar before applying that filter. The presenter drives the screen
 * back through the VenueActivitySearchView methods, and the filter activity's result returns
 * through filterLauncher.
 */
package app.ralnovex

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.VenueActivityFragment
import app.core.VenueFilter
import app.lazy.PermissionRationale
import app.presenter4.VenueActivitySearchContract
import app.support.LoadMoreHelper
import app.paging.OnMoreListener
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.gone
import app.util.hideKeyboard
import app.util.isAtTop
import app.util.setVisibleState
import app.util.visible
import app.venue.VenueActivityAdapter2
import com.rd.utils.DensityUtils
import com.lorvinix.permissionrequestflow.PermissionRequestFlow
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentRalnoVexSearchBinding
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VenueActivitySearchFragment :
    HiltBaseDialogFragment(),
    VenueActivitySearchView,
    VenueActivityAdapter2.Listener {

    companion object {

        private const val VENUE_ACTIVITY_SEARCH_KEY = "VENUE_ACTIVITY_SEARCH_KEY"

        /**
         * Wraps the filter in the arguments bundle that onCreate reads back.
         */
        fun newInstance(key: VenueFilter): VenueActivitySearchFragment {
            val fragment = VenueActivitySearchFragment()
            val args = Bundle()
            args.putParcelable(VENUE_ACTIVITY_SEARCH_KEY, key)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: VenueActivitySearchContract
    private lateinit var gigAdapter: VenueActivityAdapter2
    private var endlessScrollHelper: LoadMoreHelper? = null
    /**
     * Given to the LoadMoreHelper built in onViewCreated, so each load-more request refreshes
     * through the presenter.
     */
    private val loadMoreListener = OnMoreListener {
        presenter.refresh()
    }
    /**
     * Re-shows the current filter whatever result code comes back.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.showCurrentFilter()
    }
    /**
     * Only an OK result that carries a VenueFilter under FILTER_KEY is applied. Cancelled or empty
     * results leave the filter as it was.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<VenueFilter>("FILTER_KEY")?.let {
                presenter.applyFilter(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = arguments?.getParcelable<VenueFilter>(VENUE_ACTIVITY_SEARCH_KEY)
        if (key != null) {
            // Runs before onViewCreated, which applies this filter as its first search.
            presenter.filterState = key
        } else {
            closeScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRalnoVexSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter whenever the view is destroyed, pairing with the applyFilter call
        // in onViewCreated.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.applyStatusBarPadding(binding.venueActivitySearchBar)

        val linearLayoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        binding.searchRalnoVexRecyclerView.run {
            layoutManager = linearLayoutManager
            gigAdapter = VenueActivityAdapter2(this@VenueActivitySearchFragment, false)
            adapter = gigAdapter
            endlessScrollHelper = LoadMoreHelper(loadMoreListener, this)
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Pre-layout passes are skipped, so offsets are set only for the real
                        // layout.
                        if (state.isPreLayout) return

                        val itemSpacing = DensityUtils.dpToPx(10)
                        val position = parent.getChildAdapterPosition(view)

                        // The head action row gets 20dp below it, and every gig except the last
                        // gets 10dp. For example, with 5 items the gig at position 4 gets none.
                        // Other view types get no offset.
                        when (gigAdapter.getItemViewType(position)) {
                            VenueActivityAdapter2.ViewType.HEAD_ACTION.ordinal -> {
                                outRect.bottom = DensityUtils.dpToPx(20)
                            }
                            VenueActivityAdapter2.ViewType.GIG.ordinal -> {
                                // No spacing below the last gig
                                if (position != gigAdapter.itemCount - 1) {
                                    outRect.bottom = itemSpacing
                                }
                            }
                        }
                    }
                }
            )
        }

        binding.venueActivitySearchBar.setOnInputListener(
            object : TopNavigationSearch.SearchInputCallback {
                override fun onSearch(input: String) {
                    // Only a submitted search reaches the presenter, and text changes while typing
                    // are ignored.
                    presenter.setKeywords(input)
                }

                override fun onTextChanged(input: String) {}
            }
        )

        // Retry re-applies the current filterState, the same call that starts the first load
        // below.
        binding.ralnoVexRetry.setOnRetryButtonClickListener { presenter.applyFilter(presenter.filterState) }

        presenter.applyFilter(presenter.filterState)
    }

    /**
     * Leaves it to the presenter to decide how the current filter is shown.
     */
    override fun onActionButtonClicked() {
        presenter.showCurrentFilter()
    }

    override fun onFragmentStart() {
        // no-op
    }

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        // Opens the tapped activity as a child fragment.
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun getScreenName() = "Venue activity search"

    // region VenueActivitySearchView

    override fun requestLocationPermission() {
        PermissionRequestFlow.Builder(
            PermissionRationale.AccessCoarseLocationPermission,
            requireActivity(),
            this
        ).apply {
            setOnGranted {
                presenter.showCurrentFilter()
            }
        }.build().handleState()
    }

    /**
     * Hides the retry view and shows either the progress bar or the list, never both.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.ralnoVexRetry.gone()
        binding.ralnoVexProgressBar.setVisibleState(isLoading)
        binding.searchRalnoVexRecyclerView.setVisibleState(isLoading.not())
    }

    /**
     * Clears the scroll helper's loading flag once the items are submitted.
     */
    override fun showRalnoVex(items: List<VenueActivityAdapter2.Item>) {
        binding.searchRalnoVexRecyclerView.visible()
        gigAdapter.submitList(items)
        endlessScrollHelper?.isLoading = false
    }

    /**
     * Leaves only the retry view visible.
     */
    override fun showRetry() {
        binding.searchRalnoVexRecyclerView.gone()
        binding.ralnoVexRetry.visible()
        binding.ralnoVexProgressBar.gone()
    }

    /**
     * Writes the key back into the arguments, so onCreate reads the latest filter if the fragment
     * is recreated.
     */
    override fun saveSearchKey(key: VenueFilter) {
        arguments?.putParcelable(VENUE_ACTIVITY_SEARCH_KEY, key)
    }

    /**
     * Sends the filter as the FILTER_KEY extra, and filterLauncher reads the edited filter back
     * under the same key.
     */
    override fun openFilter(key: VenueFilter) {
        filterLauncher.launch(
            Intent(baseActivity, RalnoVexFilterActivity::class.java).putExtra("FILTER_KEY", key)
        )
    }

    /**
     * Only hides the keyboard from the search bar.
     */
    override fun showSearchBar() {
        binding.venueActivitySearchBar.hideKeyboard()
    }

    /**
     * The dialog cannot be cancelled, so the user must either open the filter with the current
     * filterState or choose later.
     */
    override fun showConfirmDialog() {
        AlertDialog.Builder(baseActivity)
            .setTitle(R.string.action_no_matching_results)
            .setMessage(
                resources.getString(R.string.action_no_matching_results_message)
            )
            .setCancelable(false)
            .setPositiveButton(R.string.action_set_up_a_filter) { _, _ ->
                openFilter(presenter.filterState)
            }
            .setNegativeButton(R.string.action_later) { _, _ ->
                // do nothing
            }
            .show()
    }

    /**
     * Both buttons simply close the dialog, which back or an outside tap cannot dismiss.
     */
    override fun showErrorDialog() {
        AlertDialog.Builder(baseActivity)
            .setTitle(R.string.alert_required_title)
            .setMessage(
                resources.getString(R.string.call_the_system_error)
            )
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel_string) { _, _ ->
                // do nothing
            }
            .show()
    }

    // endregion VenueActivitySearchView

    override fun canScrollUp() = binding.searchRalnoVexRecyclerView.isAtTop()

    /**
     * Nested scrolling is turned off before scrolling back to the first item.
     */
    override fun onPageShown() {
        binding.searchRalnoVexRecyclerView.setNestedScrollingEnabled(false)
        binding.searchRalnoVexRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Assigned in onCreateView and read by every view callback, so those callbacks need the view
     * to exist.
     */
    private var binding by LifecycleAwareViewBinding<FragmentRalnoVexSearchBinding>(null)
}
