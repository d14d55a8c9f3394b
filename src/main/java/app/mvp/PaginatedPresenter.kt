/*
 * Drives a paged list view. onAttach creates the paginator, which must exist before refresh or
 * loadNextPage run. refresh empties the list and restarts paging. The paginator then reports back
 * through onPageLoaded, which appends each page, or through onPageError, which shows retry.
 */
package app.mvp

import app.callback.PagedLoader
import app.pager.Paginator
import app.ui.list.SimpleListView

abstract class PaginatedPresenter<ViewType : SimpleListView<DataType>, DataType>(
    val view: ViewType
) : BasePresenter<ViewType>(), PagedLoader<DataType>, PaginatedContract {

    final override fun refresh() {
        items = emptyList()

        view.showItems(items)
        view.showProgress()
        paginator.reset()
        loadNextPage()
    }

    override fun loadNextPage() { paginator.load() }

    lateinit var paginator: Paginator<DataType>
    var items: List<DataType> = emptyList()

    final override fun onPageLoaded(
        paginator: Paginator<DataType>,
        items: List<DataType>,
        endReached: Boolean
    ) {
        view.run {
            // An empty final page shows content without calling showList and adds nothing to the
            // list.
            if (endReached && items.isEmpty()) {
                showContent()
                return
            }

            // Qualified because the parameter named items shadows the accumulated field.
            this@PaginatedPresenter.items += items

            showList()
            showItems(this@PaginatedPresenter.items)
        }
    }

    final override fun onPageError(paginator: Paginator<DataType>, e: Throwable?) {
        e?.printStackTrace()

        view.showRetry()
    }

    override fun onAttach() {
        paginator = Paginator(this)
    }

    override fun onDetach() {
        paginator.cancel()
        super.onDetach()
    }
}
