package app.response

import app.paging.PageResponses
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

/** The entity page with its mapped results, as a successful response of a domain page. */
fun <T> toPageResponse(page: _Page<*>?, results: List<T>?): Response<Page<T>> =
    PageResponses.toPageResponse(page, results)
