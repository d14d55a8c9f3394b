/*
 * A paginated contract that also takes the id of the user whose followers are loaded.
 */
package app.user

import app.mvp.PaginatedContract

interface UserView : PaginatedContract {
    fun setUserId(userId: String)
}
