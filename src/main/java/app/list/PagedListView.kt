/*
 * Lets a paged list request its next page with loadMore and ask hasMore whether one exists.
 */
package app.list

interface PagedListView {
    fun loadMore()
    fun hasMore(): Boolean
}
