/*
 * Shows purchased merch as a paginated list and opens a tapped order's link in
 * HybridWebViewActivity. setupViews reads binding, so it must run after onCreateView. It wires the
 * RecyclerView, the adapter and a LoadMoreHelper, then attaches the presenter and asks for the
 * first page. onLoadMore requests later pages, showItems renders whatever list it is given under a
 * header row, and onDestroyView detaches the presenter.
 */
package app.hilt.fragment2

import app.model.PurchasedMerchAdapter as PurchasedMerchListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentPurchasedMerchListBinding
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.merch2.PurchasedMerchContract
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addDefaultItemSpacing

@AndroidEntryPoint
class PurchasedMerchFragment :
    HiltFragmentBase<PurchasedMerch>(),
    PurchaseListView,
    PurchasedMerchListAdapter.OnOrderSelectedListener {

    @Inject
    lateinit var presenter: PurchasedMerchContract
    /**
     * Assigned in setupViews; a showItems call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var purchasedMerchListAdapter: PurchasedMerchListAdapter

    lateinit var binding: FragmentPurchasedMerchListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = FragmentPurchasedMerchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The list scrolled near its end: the next page of purchases is asked for. */
    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    fun getPresenter(): PaginatedContract = presenter
    override fun getScreenName() = "Purchase list"

    override fun onOrderSelected(link: String) {
        Intent(activity, HybridWebViewActivity::class.java).apply {
            // The link travels under the BUNDLE_KEY_INITIAL_URL extra, so the key must match the
            // one the web view activity reads.
            putExtra("BUNDLE_KEY_INITIAL_URL", link)
            startActivity(this)
        }
    }

    override fun setupViews() = with(binding) {
        val mLayoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        listContent.recyclerView.let {
            it.layoutManager = mLayoutManager
            it.adapter = PurchasedMerchListAdapter(this@PurchasedMerchFragment)

            loadMoreHelper = LoadMoreHelper(refreshListener, it, 5)
            // Reads back the adapter assigned just above, so this cast cannot fail here.
            purchasedMerchListAdapter = listContent.recyclerView.adapter as PurchasedMerchListAdapter
            it.addDefaultItemSpacing(startSpacing = 20, paddingStart = 20, paddingEnd = 20)
        }
        // The list exists now, so the presenter is attached and asked for the first page.
        presenter.onAttach()
        presenter.refresh()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while the view still exists.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.appBarLayout.toolbarLayout.toolbar.title = getString(R.string.purchase_order_title)
        binding.appBarLayout.toolbarLayout.toolbar.setNavigationOnClickListener { closeScreen() }
    }

    override fun showItems(list: List<PurchasedMerch>) {
        // The header row always comes first, so 3 purchases give 4 rows and an empty list still
        // shows the header alone.
        val itemList = mutableListOf<PurchasedMerchListAdapter.AdapterItem>()
        itemList.add(PurchasedMerchListAdapter.AdapterItem.HeaderItem)
        val purchasedItems = list.map { PurchasedMerchListAdapter.AdapterItem.PurchasedMerchItem(it) }
        itemList.addAll(purchasedItems)
        purchasedMerchListAdapter.submitList(itemList)
    }
}
