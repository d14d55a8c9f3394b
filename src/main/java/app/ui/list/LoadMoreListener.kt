package app.ui.list

/**
 * Asked for the next page when a list is scrolled near its end.
 */
fun interface LoadMoreListener {
    fun onLoadMore()
}
