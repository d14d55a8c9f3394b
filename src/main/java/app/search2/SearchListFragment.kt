package app.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import app.ui.list.BaseFragment
import app.ui.refresh.RefreshableFragment
import app.util.isAtTop

/**
 * Base of the result pages of the search screen (songs, playlists, users): a paged list whose
 * presenter is attached with the view, asked for the next page when the list nears its end and
 * refreshed when the search screen is pulled down.
 */
abstract class SearchListFragment<P : PaginatedContract, T> : BaseFragment<T>(),
    SwipeRefreshLayout.OnRefreshListener, RefreshableFragment {

    abstract var presenter: P

    /** The list screen: b.b is the list, c.a its progress bar; its toolbar stays hidden under the search screen's own bar. */
    lateinit var binding: ListScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        binding.toolbarLayout.root.visibility = View.GONE
        return binding.root
    }

    /** The load-more listener under the name the result pages hand to their LoadMoreHelper. */
    val listAdapterBase: OnMoreListener
        get() = loadMoreListener

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    /** The search screen's pull reaches the page only while its list is at the top. */
    override fun canRefresh() = view == null || binding.b.b.isAtTop()

    override fun refreshCurrentPage() = onRefresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }
}
