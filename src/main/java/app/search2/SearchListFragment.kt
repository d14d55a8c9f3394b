package app.search2

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import app.ui.list.BaseFragment

/**
 * Base of the result pages of the search screen (songs, playlists, users): a paged list whose
 * presenter is attached with the view, asked for the next page when the list nears its end and
 * refreshed when the search screen is pulled down.
 */
abstract class SearchListFragment<P : PaginatedContract, T> : BaseFragment<T>(),
    SwipeRefreshLayout.OnRefreshListener {

    abstract var presenter: P

    /** The load-more listener under the name the result pages hand to their LoadMoreHelper. */
    val listAdapterBase: OnMoreListener
        get() = loadMoreListener

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }
}
