/*
 * Receives the outcome of a paged comment load: empty, a page, or failure.
 */
package app.comment3

import app.pager.Paginator

interface CommentLoadCallback<T : Any> {
    fun onEmpty()
    fun onPageLoaded(paginator: Paginator<T>, items: List<T>)
    fun onError()
}
