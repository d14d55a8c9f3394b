/*
 * Shows a paged list of broadcasts in the home screen, with a heading row first, and turns a tap
 * into a deep link handed to HomeActivity. Setup installs the layout manager, load-more helper,
 * adapter and item spacing. Each showItems call rebuilds the whole list from the items given and
 * sets the helper's isLoading to false, so the next page can be requested.
 */
package broadcast.list

import app.adapter.BroadcastAdapter
import app.adapter.BroadcastAdapter.BroadcastAdapterItem
import app.adapter.BroadcastAdapter.OnBroadcastClickListener
import android.net.Uri
import broadcast.BroadcastPaginatorView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.support.AppHelper
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import app.util.isAtTop

@AndroidEntryPoint
class BroadcastListFragment : InjectableFragmentBase(), BroadcastListView, OnBroadcastClickListener {

    override fun getScreenName(): String = "Tunefolk Broadcasts"

    lateinit var broadcastAdapter: BroadcastAdapter

    @Inject
    override lateinit var presenter: BroadcastPaginatorView

    override fun setupViews() = with(binding.listLayout.recyclerview) {
        layoutManager = AppHelper.createVerticalLayoutManager(context)
        loadMoreHelper = LoadMoreHelper(listAdapter, this)
        broadcastAdapter = BroadcastAdapter(this@BroadcastListFragment)
        adapter = broadcastAdapter
        addItemSpacing(
            itemSpacing = 10,
            paddingStart = 20,
            paddingEnd = 20,
            startSpacing = 20,
            paddingBottom = 20)
    }

    override fun isRecyclerViewAtTop(): Boolean {
        return binding.listLayout.recyclerview.isAtTop()
    }

    /**
     * Scrolls back to the first row, the heading, whenever the page is shown.
     */
    override fun onPageShown() {
        binding.listLayout.recyclerview.smoothScrollToPosition(0)
    }

    override fun onBroadcastClick(broadcast: Broadcast) {
        val deepLink = broadcast.uri?.replace("broadcast://", "jiesheng://") ?: return
        (baseActivity as? HomeActivity)?.handleDeepLink(Uri.parse(deepLink))
    }

    override fun showItems(items: List<Broadcast>): Unit = with(broadcastAdapter) {
        val adapterItems = mutableListOf<BroadcastAdapterItem>().apply {
            // The heading always occupies adapter position 0, so broadcast n sits at position n +
            // 1.
            add(BroadcastAdapterItem.HeadItem(getString(R.string.broadcast_tab_title)))
            items.forEach {
                add(BroadcastAdapterItem.BroadcastItem(it))
            }
        }
        // toList hands the adapter a separate read-only copy rather than the list being built.
        submitList(adapterItems.toList())
        loadMoreHelper.isLoading = false
    }
}
