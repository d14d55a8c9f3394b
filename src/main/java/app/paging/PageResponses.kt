package app.paging

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

/**
 * Builds the successful response of a mapped page: the page keeps the paging data of the entity
 * page (count, next, previous) and holds the mapped results. A null page or list is passed on as
 * null, as the Page constructor takes them.
 */
object PageResponses {

    @JvmStatic
    fun <T> toPageResponse(page: _Page<*>?, results: List<T>?): Response<Page<T>> =
        Response.success(Page(page, results))
}

/** The page of this response body as a successful response of its mapped results. */
fun <T> _Page<*>?.toPageResponse(results: List<T>?): Response<Page<T>> =
    PageResponses.toPageResponse(this, results)
