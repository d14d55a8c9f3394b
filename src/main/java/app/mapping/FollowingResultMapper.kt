package app.mapping

import com.lorvinix.lorvinix.model.domain.FollowStatus
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._FollowStatus
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

/**
 * Joins the follow states fetched for one page of followed users (ApiManager.fetchFollowing) into
 * that page: each user whose id has a state gets its isFollow set, and the page goes back as a
 * successful Response. A failed state lookup arrives as null and leaves the users as they were.
 * [kind] is the caller's branch id; this mapper has a single branch.
 */
class FollowingResultMapper(
    private val following: List<FollowingUser>,
    private val response: Response<*>,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        val states = when (result) {
            is Response<*> -> result.body() as? List<*>
            is List<*> -> result
            else -> null
        }.orEmpty().mapNotNull {
            when (it) {
                is FollowStatus -> it
                is _FollowStatus -> FollowStatus(it)
                else -> null
            }
        }.associateBy { it.id }
        following.forEach { item -> states[item.user.id]?.let { item.user.isFollow = it.isFollow } }
        return Response.success(Page(response.body() as _Page<*>?, following))
    }
}
