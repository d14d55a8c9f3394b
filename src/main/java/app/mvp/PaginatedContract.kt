/*
 * Adds paging actions to the attach/detach lifecycle: a full refresh and a next-page load.
 */
package app.mvp

interface PaginatedContract : Lifecycle2 {

    fun refresh()
    fun loadNextPage()
}
