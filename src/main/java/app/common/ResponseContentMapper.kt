package app.common

import app.core.errorResponse
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._FeedImage
import retrofit2.Response

/**
 * Maps the body of a successful response by [kind]: 14 an uploaded feed image to its domain
 * object, any other kind wraps the body, null included, in a ResponseContainer. An unsuccessful
 * response keeps its status code and error body.
 */
class ResponseContentMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val response = p1 as Response<*>
        if (!response.isSuccessful) {
            return response.errorResponse<Any>(response.code())
        }
        return when (kind) {
            14 -> Response.success(FeedImage(response.body() as _FeedImage), response.raw())
            else -> Response.success(response.body().asResponseContainer(), response.raw())
        }
    }
}
