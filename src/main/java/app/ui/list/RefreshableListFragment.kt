package app.ui.list

import android.os.Bundle
import android.view.View
import app.binding.ListScreenListBinding
import app.mvp.PaginatedContract
import app.paging.OnMoreListener
import app.util.setGone
import app.util.setVisible

/**
 * Base of the paged list screens whose list part is a [ListScreenListBinding] (the song of the
 * day and broadcast lists): the presenter is attached once the view exists and asked for the
 * first page; more pages come through [listAdapter] as the list nears its end, pull-to-refresh
 * and retry start over from the first page, and the list's progress, retry and list states
 * follow the presenter.
 */
abstract class RefreshableListFragment<DataType> : BaseFragment<DataType>() {

    abstract val presenter: PaginatedContract

    /** The list part of the subclass's view binding. */
    abstract val listPart: ListScreenListBinding

    /** The load-more listener, under the name the list screens hand to LoadMoreHelper. */
    val listAdapter: OnMoreListener
        get() = loadMoreListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh and retry both start over from the first page.
        listPart.refreshLayout.setOnRefreshListener {
            listPart.refreshLayout.isRefreshing = false
            presenter.refresh()
        }
        listPart.recyclerviewRetry.setOnRetryButtonClickListener { presenter.refresh() }
        presenter.onAttach()
        presenter.refresh()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun showProgress() {
        listPart.recyclerviewRetry.setGone()
        listPart.recyclerviewEmpty.setGone()
        listPart.recyclerviewProgress.setVisible()
    }

    /** The last page came back empty: the list stays as it is and the progress goes. */
    override fun showContent() {
        listPart.recyclerviewProgress.setGone()
        loadMoreHelper.isLoading = false
    }

    override fun showList() {
        listPart.recyclerviewProgress.setGone()
        listPart.recyclerviewRetry.setGone()
        listPart.recyclerview.setVisible()
    }

    override fun showRetry() {
        listPart.recyclerviewProgress.setGone()
        listPart.recyclerviewRetry.setVisible()
        // A failed page may be asked for again once the retry shows.
        loadMoreHelper.isLoading = false
    }
}
