package app.feed.list

import app.core.errorResponse
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._User
import retrofit2.Response

/**
 * Maps the featured users' response to domain users: a successful response gives its users (none
 * for an empty body), a failed one keeps its status and error body.
 */
object UserListResponseList {

    @JvmStatic
    fun fromUserListResponse(response: Response<List<_User>>): Response<List<User>> =
        if (response.isSuccessful) Response.success(response.body().orEmpty().map { User(it) })
        else response.errorResponse(response.code())
}
