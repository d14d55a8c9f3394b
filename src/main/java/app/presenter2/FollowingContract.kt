/*
 * Adds following, unfollowing and loading one user's following list to paginated loading.
 */
package app.presenter2

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.User

interface FollowingContract : PaginatedContract {

    fun follow(user: User)

    fun unfollow(user: User)

    fun loadFollowing(userId: String)
}
