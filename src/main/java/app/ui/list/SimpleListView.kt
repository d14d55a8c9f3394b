package app.ui.list

/**
 * A paged list screen as PaginatedPresenter drives it: the items loaded so far, and whether the
 * list, a progress indicator, an empty content state or a retry button shows.
 */
interface SimpleListView<T> {
    fun showItems(list: List<T>)
    fun showProgress()
    fun showContent()
    fun showList()
    fun showRetry()
}
