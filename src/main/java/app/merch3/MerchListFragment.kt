/*
 * Shows a user's merchandise as a vertical list that starts with a header row, and opens a tapped
 * item's link in a hybrid web view activity. onCreate reads the user id from the arguments, or
 * from saved state when there are none, and gives it to the injected presenter, which also drives
 * paging. setupViews wires the adapter and load-more helper. Each showItems call replaces the
 * whole list.
 */
package app.merch3

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.merchandise.UserMerchandiseContract
import app.model.MerchListAdapter
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addDefaultItemSpacing
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MerchListFragment : AlbumDetailFragment(), MerchListView, MerchListAdapter.MerchListener {

    @Inject
    lateinit var presenter: UserMerchandiseContract

    private lateinit var merchListAdapter: MerchListAdapter

    override fun getScreenName(): String = "Merch List"

    override fun pagingPresenter(): PaginatedContract = presenter

    override fun setupViews() {
        listBinding().listLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(requireBaseActivity(), RecyclerView.VERTICAL, false)
            adapter = MerchListAdapter(this@MerchListFragment)
            // Assigns the inherited loadMoreHelper; showItems clears its loading flag after every
            // page.
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this)
            // Reads back the adapter just set on the RecyclerView, so this field and the view
            // share one instance.
            merchListAdapter = listBinding().listLayout.recyclerView.adapter as MerchListAdapter
            addDefaultItemSpacing(20, 20, 20)
        }
    }

    override fun onMerchTapped(link: String) {
        val intent = Intent(context, HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", link)
        }
        startActivity(intent)
    }

    override fun showItems(items: List<Merchandise>) {
        // Builds the list afresh on every call with the header at index 0; two merchandise items
        // become three rows: header, item, item.
        val merchItems = items.map { MerchListAdapter.ListItem.MerchItem(it) }.toMutableList<MerchListAdapter.ListItem>().apply {
            add(0, MerchListAdapter.ListItem.HeaderItem(false))
        }
        merchListAdapter.submitList(merchItems)
        loadMoreHelper.isLoading = false
    }

    /** The full list's header is submitted without a more button, so it is never tapped. */
    override fun onMoreMerchClicked() = Unit

    override fun setMoreClickListener() {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When both bundles are null, userId is null and the fragment reports invalid arguments
        // without configuring the presenter.
        val arguments = arguments ?: savedInstanceState
        val userId = arguments?.getString("key user id")

        if (userId == null) {
            onInvalidArguments()
            return
        }

        presenter.setUserId(userId)
    }

    companion object {
        const val defaultOffset = 0
    }

    class MerchListFragmentFactory private constructor() {

        companion object {
            fun newInstance(userId: String): MerchListFragment {
                val fragment = MerchListFragment()
                val args = Bundle()
                args.putString("key user id", userId)
                fragment.arguments = args
                // Joining the class name with the user id gives fragments for different users
                // distinct tags.
                fragment.setFragmentTag(MerchListFragment::class.java.name + userId)
                return fragment
            }
        }
    }
}
