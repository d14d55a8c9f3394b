/*
 * Shows a list of clap history entries that grows page by page. The fragment wires a RecyclerView,
 * swipe-to-refresh and a retry button to the injected presenter. It calls onAttach once the views
 * are ready and onDetach when the view is destroyed. The presenter's results come back through the
 * ClapHistoryView methods, which append or clear items and switch between the list, empty,
 * progress and error views.
 */
package app.clap.ui

import app.paging.OnMoreListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clap.ClapHistoryContract
import app.clap4.ClapHistoryAdapter
import app.support.AppHelper
import app.support.LoadMoreHelper
import app.util.applyStatusBarPadding
import app.util.dpToPx
import app.util.gone
import app.util.isAtTop
import app.util.visible
import app.util.visibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentSimplelistBinding
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ClapHistoryFragment : ThankLetterHiltFragment(), ClapHistoryView {

    @Inject lateinit var presenter: ClapHistoryContract
    @Inject lateinit var frescoPrefetchHelper: app.support.ImagePrefetcher

    var binding: FragmentSimplelistBinding
        by LifecycleAwareViewBinding()

    private var adapter: ClapHistoryAdapter? = null

    private var scrollHelper: LoadMoreHelper? = null

    override fun getScreenName(): String = "Clap history"

    /**
     * Handed to LoadMoreHelper below, so the helper's load-more trigger asks the presenter for the
     * next page.
     */
    private val loadMoreCallback = OnMoreListener { presenter.load() }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSimplelistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerBinding.toolbar.apply {
            title = getString(R.string.my_claps)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        baseActivity.applyStatusBarPadding(binding.footerBinding.root)

        binding.refreshBinding.recyclerview.apply {
            layoutManager = AppHelper.createVerticalLayoutManager(context)
            // The helper keeps this callback and the RecyclerView; its isLoading flag is cleared
            // again in showClaps.
            scrollHelper = LoadMoreHelper(loadMoreCallback, this)
        }
        binding.refreshBinding.recyclerview.apply {
            // Adds 10dp above and 30dp below the items; with clipToPadding off, items scroll
            // through that padding instead of being cut at it.
            setPadding(0, dpToPx(10f), 0, dpToPx(30f))
            clipToPadding = false
            // Inside apply this adapter is the RecyclerView's property, not the fragment's field,
            // so the field is read back from the view just below.
            adapter = ClapHistoryAdapter()
        }

        adapter = binding.refreshBinding.recyclerview.adapter as ClapHistoryAdapter?

        binding.refreshBinding.swipeToRefresh.setOnRefreshListener {
            presenter.refresh()
        }

        binding.refreshBinding.recyclerviewRetry.setOnRetryButtonClickListener({ presenter.refresh() })

        presenter.onAttach()
    }

    override fun clearItems() {
        adapter?.run {
            items.clear()
            notifyDataSetChanged()
        }
    }

    override fun showClaps(items: List<ClapHistory>) {
        binding.refreshBinding.recyclerview.visible()
        adapter?.run {
            // The old item count is the insertion point: with 20 items shown and 10 arriving, rows
            // 20 to 29 are announced as inserted.
            val start = this.items.size
            this.items.addAll(items)
            notifyItemRangeInserted(start, items.size)
        }
        // Clears the helper's loading flag and turns pull-to-refresh back on once data has
        // arrived.
        scrollHelper?.isLoading = false
        binding.refreshBinding.swipeToRefresh.isEnabled = true
    }

    override fun showEmpty() {
        binding.refreshBinding.recyclerviewEmpty.visible()
        binding.refreshBinding.swipeToRefresh.isEnabled = true
    }

    override fun showProgress(show: Boolean) {
        binding.refreshBinding.recyclerviewProgress.visibleState = show
    }

    override fun showError() {
        // The list is hidden here and becomes visible again on the next showClaps.
        binding.refreshBinding.recyclerviewRetry.visible()
        binding.refreshBinding.recyclerview.gone()
    }

    override fun onPageShown() {
        binding.refreshBinding.recyclerview.smoothScrollToPosition(0)
    }

    override fun onFragmentStart() {}

    override fun isAtTop(): Boolean =
        binding.refreshBinding.recyclerview.isAtTop()
}
