/*
 * Paginated contract plus a flag choosing which participated-gigs list loads.
 */
package app.presenter4

import app.mvp.PaginatedContract

interface ParticipatedGigsContract: PaginatedContract {

    fun setActive(active: Boolean)
}
