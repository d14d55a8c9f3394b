/*
 * Shows the merchandise screen as a three-column grid built from four section adapters joined in a
 * ConcatAdapter: header, following artists, all artists and an empty state. The presenter pushes
 * MerchandiseUiState into render, which rebuilds and submits the list of every section. The
 * adapters are lateinit and only created in onViewCreated, so render can only run after that
 * setup. This is why presenter.onAttach is the last call there. SpacingItemDecoration maps each
 * row back to its section adapter to choose margins, and click callbacks either ask the presenter
 * to load data or open an artist's shop page.
 */
package app.merchandise2

import adapter.merchandise.EmptyAdapter
import adapter.merchandise.EmptyAdapter.EmptyDiffCallback
import adapter.merchandise.MerchandiseAllArtistsAdapter
import adapter.merchandise.MerchandiseAllArtistsAdapter.Item
import adapter.merchandise.MerchandiseAllArtistsAdapter.ViewType
import adapter.merchandise.MerchandiseFollowingArtistAdapter
import adapter.merchandise.MerchandiseFollowingArtistAdapter.MerchandiseFollowingArtist as FollowingState
import adapter.merchandise.MerchandiseHeaderAdapter
import adapter.merchandise.MerchandiseHeaderAdapter.MerchandiseHeader as Header
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentMerchandiseBinding
import app.support.LoadMoreHelper
import app.ui.listener2.ReloadListener
import app.hilt.fragment2.PurchasedMerchFragment
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.dpToPx
import app.util.isAtTop
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import app.talnorix.TalnoRixPresenter
import app.talnorix.TalnoRixView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MerchandiseFragment : InjectedFragment(),
    MerchandiseView,
    ReloadListener {

    /**
     * Assigned in onCreateView; every other member reads the views through it.
     */
    private var binding: FragmentMerchandiseBinding by LifecycleAwareViewBinding(this)

    @Inject
    lateinit var presenter: TalnoRixPresenter

    override fun getScreenName(): String = "Merchandise"

    override fun isAtTop() = binding.recyclerView.isAtTop()

    private lateinit var headerAdapter: MerchandiseHeaderAdapter
    private lateinit var followingArtistAdapter: MerchandiseFollowingArtistAdapter
    private lateinit var allArtistsAdapter: MerchandiseAllArtistsAdapter
    private lateinit var noContentAdapter: EmptyAdapter
    lateinit var concatAdapter: ConcatAdapter

    private lateinit var loadMoreHelper: LoadMoreHelper

    override fun onFragmentStart() {}

    /**
     * Each time the page is shown again, the list scrolls back to its first row.
     */
    override fun onPageShown() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Only stops the pull-to-refresh indicator.
     */
    override fun onRetry() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * When both artist lists are empty, the header is built with a false flag whatever the login
     * state. The two artist sections are cleared, and one Unit item makes the empty-state row
     * appear. Otherwise the empty state is cleared and each section is filled on its own.
     */
    override fun render(uiState: MerchandiseUiState) {
        if (uiState.followingArtistsIsEmpty && uiState.allArtistsIsEmpty) {
            headerAdapter.submitList(listOf(Header(false)))
            followingArtistAdapter.submitList(emptyList())
            allArtistsAdapter.submitList(emptyList())
            noContentAdapter.submitList(listOf(Unit))
            return
        }
        noContentAdapter.submitList(emptyList())
        headerAdapter.submitList(listOf(Header(uiState.isLogin)))
        if (uiState.followingArtistsIsEmpty) {
            followingArtistAdapter.submitList(emptyList())
        } else {
            // The whole following list and its loading state go into one row, not one row per
            // artist.
            followingArtistAdapter.submitList(listOf(FollowingState(uiState.followingArtists, uiState.followingArtistsLoadingState)))
        }
        if (uiState.allArtistsIsEmpty) {
            allArtistsAdapter.submitList(emptyList())
        } else {
            // Rows are an optional Title, then the artists, then one trailing status row. Example:
            // a logged-in user, 4 artists and LOADING give [Title, 4 Artist rows, Loading], which
            // is 6 items.
            val allArtists = mutableListOf<Item>()
            if (uiState.isLogin) {
                allArtists += Item.Title
            }
            val loadedArtists = uiState.allArtists.map { allArtist -> Item.Artist(allArtist) }
            when (uiState.allArtistsLoadingState) {
                LoadState.IDLE -> {
                    allArtists.addAll(loadedArtists)
                    // IDLE is the only state that clears the load-more flag, so further pages can
                    // be requested after a page arrives.
                    loadMoreHelper.isLoading = false
                }
                LoadState.LOADING -> {
                    allArtists.addAll(loadedArtists)
                    allArtists += Item.Loading
                }
                LoadState.REACH_END -> {
                    allArtists.addAll(loadedArtists)
                }
                LoadState.ERROR -> {
                    // On ERROR the loaded artists are left out, so the section shows only the
                    // Title (when logged in) and the Error row.
                    allArtists += Item.Error
                }
            }
            allArtistsAdapter.submitList(allArtists)
        }
    }

    override fun onReloadRequested() {
        presenter.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_merchandise, container, false)
        // A layout without the list view fails here with an exception that names the missing id.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemList))
        // The swipe refresh layout is the root view itself.
        val swipeRefreshLayout = view as SVSwipeRefreshLayout
        // The root view fills both the root slot and the swipeRefreshLayout slot of the binding.
        binding = FragmentMerchandiseBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.applyStatusBarPadding(binding.swipeRefreshLayout)

        headerAdapter = MerchandiseHeaderAdapter(
            onHeaderAdapterPurchaseHistoryClicked = { addChildFragment(PurchasedMerchFragment()) }
        )
        followingArtistAdapter = MerchandiseFollowingArtistAdapter(
            onFollowingArtistAdapterItemClicked = { user -> openShopPage(user) },
            onFollowingArtistAdapterRetryClicked = { presenter.loadFollowingArtists() },
            onFollowingArtistAdapterLoadMoreClicked = { presenter.loadFollowingArtists() }
        )
        allArtistsAdapter = MerchandiseAllArtistsAdapter(
            onAllArtistsAdapterItemClicked = { user -> openShopPage(user) },
            onAllArtistsAdapterRetryClicked = { presenter.loadAllArtists() }
        )
        noContentAdapter = EmptyAdapter(EmptyDiffCallback())
        // The constructor order fixes the sections' order from top to bottom, and
        // SpacingItemDecoration relies on these same four adapter types.
        concatAdapter = ConcatAdapter(headerAdapter, followingArtistAdapter, allArtistsAdapter, noContentAdapter)
        binding.recyclerView.run {
            itemAnimator = null
            // Three columns; the spanSize of 3 in SpacingItemDecoration must match this count.
            layoutManager = GridLayoutManager(requireContext(), 3).also {
                it.spanSizeLookup = ArtistSpanSizeLookup(this@MerchandiseFragment)
            }
            adapter = concatAdapter
            addItemDecoration(SpacingItemDecoration())
            // Created once the adapter is set on the list, and it pages through
            // presenter.loadAllArtists.
            loadMoreHelper = LoadMoreHelper({ presenter.loadAllArtists() }, this, 3)
        }
        binding.swipeRefreshLayout.run {
            // Clearing the indicator is left to onRetry.
            setOnRefreshListener { presenter.refresh() }
            rootChildFragmentManager = childFragmentManager
        }
        // Runs last, so any state the presenter renders finds the adapters already created.
        presenter.onAttach()
    }

    private inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Resolves the list-wide position into a section adapter and a position within it. The
         * margins then depend on the section, and for artists on the column. Sides that are not
         * set stay 0, because RecyclerView clears the rect before it asks a decoration.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val viewPosition = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, get no offsets.
            if (viewPosition == RecyclerView.NO_POSITION) {
                return
            }
            val context = requireContext()
            // Both spacings are converted from dp to pixels on every call, so they follow the
            // current display density.
            val fullSpacing = context.dpToPx(20).toInt()
            val littleSpacing = context.dpToPx(10).toInt()
            val wrappedAdapterAndPosition = concatAdapter.getWrappedAdapterAndPosition(viewPosition)
            val adapter = wrappedAdapterAndPosition.first
            val position = wrappedAdapterAndPosition.second
            val viewType = adapter.getItemViewType(position)
            when {
                adapter is MerchandiseHeaderAdapter -> {
                    outRect.left = fullSpacing
                    outRect.right = fullSpacing
                }
                adapter is MerchandiseFollowingArtistAdapter -> {
                    outRect.top = fullSpacing
                    outRect.left = 0
                    outRect.right = 0
                }
                adapter is MerchandiseAllArtistsAdapter -> {
                    when (viewType) {
                        // View types are compared by enum ordinal, so the adapter must report
                        // ViewType ordinals as its view types.
                        ViewType.TITLE.ordinal -> {
                            outRect.top = fullSpacing
                            outRect.left = fullSpacing
                            outRect.right = fullSpacing
                        }
                        ViewType.ERROR.ordinal,
                        ViewType.LOADING.ordinal -> {
                            outRect.top = littleSpacing
                        }
                        ViewType.ARTIST.ordinal -> {
                            // Artist positions are counted without the title row, if there is one.
                            val hasTitle = with(adapter) { itemCount > 0 && getItemViewType(0) == ViewType.TITLE.ordinal }
                            val artistPosition = position.let { if (hasTitle) it - 1 else it }
                            val spanSize = 3
                            // Example with a title: local position 4 gives artistPosition 3, which
                            // is spanPosition 0. That row gets a full left margin and a little top
                            // margin.
                            val spanPosition = artistPosition % spanSize
                            // Only the first grid row gets full top spacing, and only when there
                            // is no title, since the title row already carries full top spacing.
                            outRect.top = if (artistPosition < spanSize && !hasTitle) {
                                fullSpacing
                            } else {
                                littleSpacing
                            }
                            // Outer columns get full spacing on their outer side only, and the
                            // middle column gets little spacing on both sides.
                            when (spanPosition) {
                                0 -> {
                                    outRect.left = fullSpacing
                                }
                                1 -> {
                                    outRect.left = littleSpacing
                                    outRect.right = littleSpacing
                                }
                                2 -> {
                                    outRect.right = fullSpacing
                                }
                            }
                        }
                    }
                }
                adapter is EmptyAdapter -> {
                    // The empty-state row gets full spacing on the top and both sides.
                    outRect.top = fullSpacing
                    outRect.left = fullSpacing
                    outRect.right = fullSpacing
                }
            }
        }
    }

    fun openShopPage(user: MerchandiseUser) {
        // Users without a shop URL are ignored. Otherwise the URL is logged with the event before
        // the web view opens.
        user.shopUrl?.let { shopUrl ->
            val bundle = Bundle()
            bundle.putString("url", shopUrl)
            eventTracker.logEvent("sl_shop_url", bundle)
            HybridWebViewActivity.start(requireContext(), shopUrl)
        }
    }

    companion object
}
