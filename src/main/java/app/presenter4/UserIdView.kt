/*
 * Paginated contract that also takes the id of the user listed.
 */
package app.presenter4

import app.mvp.PaginatedContract

interface UserIdView: PaginatedContract {

    fun setUserId(userId: String)
}
