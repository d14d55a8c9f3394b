/*
 * Shows a paged, pull-to-refresh list of giveaways and switches its display states through the
 * GiveawayListView callbacks. onViewCreated attaches the injected presenter, sets up the toolbar,
 * RecyclerView, adapter and LoadMoreHelper, then requests the first page. The presenter answers
 * through the show* methods and showItems. LoadMoreHelper asks for later pages through
 * loadMoreListener, and a pull down calls reload. Joining a giveaway opens HybridWebViewActivity,
 * and coming back from it reloads the list.
 */
package app.hilt.listfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import app.giveaway.list.GiveawayListContract
import dagger.hilt.android.AndroidEntryPoint
import app.giveaway.GiveawayAdapter
import app.support.LoadMoreHelper
import app.support.tintDrawable
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.paging.OnMoreListener
import app.util.setGone
import app.util.setVisible
import app.binding.RefreshListBinding4
import javax.inject.Inject

@AndroidEntryPoint
class GiveawayListFragment :
    HiltListFragment(),
    GiveawayListView,
    GiveawayAdapter.GiveawayClickListener {

    /**
     * Assigned in onCreateView; onViewCreated and every show* method read the views through
     * refreshBinding or footerBinding.
     */
    private var binding: RefreshListBinding4 by LifecycleAwareViewBinding()

    @Inject
    lateinit var presenter: GiveawayListContract

    private lateinit var listAdapter: GiveawayAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Handed to LoadMoreHelper in onViewCreated; each trigger asks the presenter for the following
     * page.
     */
    private val loadMoreListener = object : OnMoreListener {
        override fun onLoadMore() {
            presenter.loadNextPage()
        }
    }

    /**
     * Created as a property initializer so it is registered before the fragment starts, which
     * registerForActivityResult requires; any result, whatever its code, reloads the list.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reload()
    }

    /**
     * Each of the four state methods leaves exactly one of emptyContainer, retryView, progressBar
     * and recyclerView visible; swipe refresh is enabled only in the empty and content states.
     */
    override fun showEmpty() {
        binding.refreshBinding.recyclerView.setGone()
        binding.refreshBinding.retryView.setGone()
        binding.refreshBinding.progressBar.setGone()
        binding.refreshBinding.emptyContainer.setVisible()

        binding.refreshBinding.swipeRefreshLayout.isEnabled = true
    }

    override fun showError() {
        binding.refreshBinding.emptyContainer.setGone()
        binding.refreshBinding.recyclerView.setGone()
        binding.refreshBinding.progressBar.setGone()
        binding.refreshBinding.retryView.setVisible()
        // The listener is set again on every error, and it continues paging with loadNextPage
        // instead of calling reload.
        binding.refreshBinding.retryView.setOnRetryButtonClickListener {
            presenter.loadNextPage()
        }

        // With pull down off, the retry button is the only way out of the error state.
        binding.refreshBinding.swipeRefreshLayout.isEnabled = false
    }

    override fun showLoading() {
        binding.refreshBinding.recyclerView.setGone()
        binding.refreshBinding.progressBar.setVisible()
        binding.refreshBinding.retryView.setGone()
        binding.refreshBinding.emptyContainer.setGone()

        // make sure pull down refresh is not working with progress displayed
        binding.refreshBinding.swipeRefreshLayout.isEnabled = false
    }

    override fun showContent() {
        binding.refreshBinding.emptyContainer.setGone()
        binding.refreshBinding.retryView.setGone()
        binding.refreshBinding.progressBar.setGone()
        binding.refreshBinding.recyclerView.setVisible()

        binding.refreshBinding.swipeRefreshLayout.isEnabled = true
    }

    override fun showItems(items: List<GiveawayAdapter.GiveawayListItem>) {
        listAdapter.submitList(items)
        // Cleared after every submitted list so LoadMoreHelper is no longer marked as loading.
        loadMoreHelper.isLoading = false
    }

    override fun onPageShown() {
        binding.refreshBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun isScrolledToTop(): Boolean = binding.refreshBinding.recyclerView.isAtTop()

    override fun getScreenName(): String = "Giveaway List"

    override fun onFragmentStart() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding4.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    /**
     * Order matters: listAdapter and loadMoreHelper are lateinit and used by showItems, so they
     * must exist before loadNextPage runs at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttach()

        applyStatusBarPadding(baseActivity, binding.footerBinding.toolbar.root)

        binding.footerBinding.toolbar.root.apply {
            setNavigationOnClickListener { activity?.onBackPressed() }
            val drawable = ContextCompat.getDrawable(context, R.drawable.material_arrow_left)
            // getDrawable may return null; the default navigation icon is then kept.
            if (drawable != null) {
                navigationIcon = drawable.tintDrawable(
                    ContextCompat.getColor(context, R.color.textPrimary)
                )
            }
        }

        binding.refreshBinding.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        listAdapter = GiveawayAdapter(this)
        binding.refreshBinding.recyclerView.adapter = listAdapter

        loadMoreHelper = LoadMoreHelper(loadMoreListener, binding.refreshBinding.recyclerView)
        binding.refreshBinding.recyclerView.addItemSpacing(paddingStart = 20, paddingEnd = 20, startSpacing = 20, paddingBottom = 20, itemSpacing = 10)

        // A pull down calls reload, while scrolling and retry call loadNextPage.
        binding.refreshBinding.swipeRefreshLayout.setOnRefreshListener { presenter.reload() }

        presenter.loadNextPage()
    }

    /**
     * Launched through resultLauncher, so returning from the web view reloads the list whatever
     * its result.
     */
    override fun onJoin(id: String) {
        val url: String = HybridWebViewActivity.buildGiveawayUrl(id)

        val intent = Intent(activity, HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", url)
        }
        resultLauncher.launch(intent)
    }

    companion object
}
