/*
 * Contract for a paged list of a gig's users, keyed by gig id.
 */
package app.presenter4

import app.mvp.PaginatedContract

interface GigUserListContract : PaginatedContract {
    fun getPageNumber(): Int?

    fun setGigId(id: String)

    fun setPageNumber(pageNumber: Int)
}
