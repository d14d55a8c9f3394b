package app.album.ui

import app.notification.ResponseMapper
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * The map step of the album edit calls: a successful response goes on with its body in a
 * [ResponseContainer], which stands even when the response has no body (a delete answers 204), so
 * that unwrapResponse() that follows takes it; an error response goes on with its status.
 */
class ResponseObjectMapper<T> : Function<Response<T>, Response<ResponseContainer<T>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(response: Response<T>): Response<ResponseContainer<T>> =
        ResponseMapper(10)(response) as Response<ResponseContainer<T>>
}
