package app.callback

import io.reactivex.Single
import app.pager.Paginator

interface PagedLoader<T> {

    /**
     * Returns the Single that loads [page] for [paginator]
     */
    fun loadPage(paginator: Paginator<T>, page: Int, nextPageSize: Int): Single<*>

    /**
     * Receives the items of a loaded page
     */
    fun onPageLoaded(paginator: Paginator<T>, newItems: List<T>, endReached: Boolean)

    /**
     * Receives the error of a failed page load
     */
    fun onPageError(paginator: Paginator<T>, throwable: Throwable)
}
