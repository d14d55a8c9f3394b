package app.network

import app.core.errorResponse as coreErrorResponse
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response
import app.paging.toPageResponse as pagingToPageResponse

/** The page responses of app.paging, under the network package that the mappers import. */
typealias PageResponses = app.paging.PageResponses

fun <T> _Page<*>?.toPageResponse(results: List<T>?): Response<Page<T>> = pagingToPageResponse(results)

/** An error response with [code] and the error body of [response]. */
fun <T> errorResponse(response: Response<*>, code: Int): Response<T> = response.coreErrorResponse(code)
