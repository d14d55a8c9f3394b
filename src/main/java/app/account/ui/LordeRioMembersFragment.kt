/*
 * Shows the LordeRio memberships as a paged list and opens a web page for the one tapped.
 * setupViews builds the recycler with its adapter and a LoadMoreHelper, then asks the presenter
 * for the first page. The presenter is also returned from providePresenter, and it answers through
 * showItems, which rebuilds the list and clears the helper's loading flag.
 */
package app.account.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.JoinedLordeRioAdapter as JoinedLordeRioMemberAdapter
import app.adapter.JoinedLordeRioAdapter.JoinedLordeRioItem
import app.mvp.PaginatedContract
import app.presenter2.LordeRioMemberContract
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LordeRioMembersFragment : BaseLordeRioMembersFragment(),
                               LordeRioMemberView,
                               JoinedLordeRioMemberAdapter.JoinedLordeRioListener {

    @Inject
    lateinit var presenter: LordeRioMemberContract

    /**
     * Assigned only in setupViews, so a showItems call before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinedLordeRioAdapter: JoinedLordeRioMemberAdapter

    override fun getScreenName(): String {
        return "Lorderio memberships list"
    }

    override fun onFragmentStart(): Unit {
    }

    override fun providePresenter(): PaginatedContract? {
        return this.presenter
    }

    override fun setupViews(): Unit {
        val recyclerView = binding.recyclerLayout.recyclerView
        val baseActivity = this.baseActivity
        recyclerView.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        recyclerView.setAdapter(JoinedLordeRioMemberAdapter(this).also { adapter ->
            joinedLordeRioAdapter = adapter
        })
        // The helper watches this recycler and reports to paginationListener from the base class.
        loadMoreHelper = LoadMoreHelper(paginationListener, recyclerView)
        recyclerView.addItemSpacing(10, 20, 20, 13, 13)

        presenter.loadNextPage()
    }

    /**
     * Opens HybridWebViewActivity with the member page URL built from userName under the
     * initial-URL extra.
     */
    override fun onLordeRioClick(userName: String): Unit {
         val intent = Intent(
             this.requireContext()
            , HybridWebViewActivity::class.java
        )
        intent.putExtra(
              "BUNDLE_KEY_INITIAL_URL"
            , HybridWebViewActivity.UrlBuilder.buildLorderioUrl(userName)
        )
        this.startActivity(
            intent
        )
    }

    override fun setupToolbar(): Unit {
        super.setupToolbar()
        // Runs after super.setupToolbar(), so this title replaces any title the base set.
        binding.toolbarLayout.toolbarBinding.primaryToolbar.setTitle(
              getString(R.string.lorderio_members_title)
        )
    }

    override fun showItems(list: List<LordeRioMember>): Unit {
        // The list starts with one header, then each member followed by a placeholder except the
        // last. For example, three members give header, m1, p, m2, p, m3, which is six items, and
        // an empty list gives only the header. Each call replaces the whole adapter list, so
        // earlier pages remain shown only if list includes them.
        val items = listOf<JoinedLordeRioItem>(
             JoinedLordeRioItem.HeaderItem.header
        ) + list.map { lordeRioMember -> JoinedLordeRioItem.LordeRioMemberItem(lordeRioMember) }.flatMapIndexed {  index, joinedLordeRioItem ->
             listOfNotNull(
                 joinedLordeRioItem, (
                if ( (index != (list.size - 1)) ) {
                     JoinedLordeRioItem.PlaceholderItem.placeholder
                } else {
                     null
                }
            ))
        }
        joinedLordeRioAdapter.submitList(items)
        loadMoreHelper.isLoading = false
    }

}
