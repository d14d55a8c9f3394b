package app.paging

/**
 * Told by a list's load-more scroll listener when the list has been scrolled near its end, so that
 * the next page is fetched.
 */
fun interface OnMoreListener {
    fun onLoadMore()
}
