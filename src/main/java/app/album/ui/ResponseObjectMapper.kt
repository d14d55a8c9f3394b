package app.album.ui

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * The map step of the album edit calls: hands the endpoint's Retrofit response on as it came,
 * typed by its body, so that unwrapResponse() that follows can check the status and take the body.
 */
class ResponseObjectMapper<T> : Function<Response<T>, Response<T>> {

    override fun apply(response: Response<T>): Response<T> = response
}
