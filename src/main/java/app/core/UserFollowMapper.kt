/*
 * Merges follow statuses into a page of users: each user whose id appears in the follow response
 * takes that status's isFollow flag, the rest stay unchanged, and the page metadata comes from
 * event's body.
 */
package app.core

import com.lorvinix.lorvinix.model.domain.FollowStatus
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

class UserFollowMapper(val users: List<User>, val event: Response<_Page<*>>) : Function1<Response<List<FollowStatus>>, Response<Page<User>>> {
    override fun invoke(followResponse: Response<List<FollowStatus>>): Response<Page<User>> {
        // A missing body gives an empty map, leaving every user unchanged; duplicate ids keep the
        // last status.
        val followedUsers = followResponse.body()?.associateBy { it.id } ?: emptyMap()
        val updatedUsers = users.map { user ->
            followedUsers[user.id]?.let { user.copy(isFollow = it.isFollow) } ?: user
        }
        // The !! throws if the page response carried no body.
        return Response.success(Page(event.body()!!, updatedUsers))
    }
}
