/*
 * Paginated presenter contract that needs a user id set before loading.
 */
package app.merchandise

import app.mvp.PaginatedContract

interface UserMerchandiseContract : PaginatedContract {

    fun setUserId(userId: String)
}
