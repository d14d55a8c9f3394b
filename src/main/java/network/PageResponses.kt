package network

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import retrofit2.Response

/**
 * Wraps one page of mapped items, together with the raw page they came from (its paging fields),
 * in a successful response.
 */
object PageResponses {

    /** A null raw page or null items are passed on as they are. */
    @JvmStatic
    fun <T> create(page: _Page<*>?, items: List<T>?): Response<Page<T>> =
        Response.success(Page(page, items))

    /** Same as [create], under the name other mappers call. */
    @JvmStatic
    fun <T> success(page: _Page<*>?, items: List<T>?): Response<Page<T>> = create(page, items)
}
