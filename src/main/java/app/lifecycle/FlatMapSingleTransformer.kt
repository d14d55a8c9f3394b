package app.lifecycle

import app.util.toNetworkError
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import retrofit2.HttpException
import retrofit2.Response

// Emits the body of a successful response, otherwise fails with a NetworkException that carries
// the server's error.
class FlatMapSingleTransformer : SingleTransformer<Any, Any>{
    override fun apply(upstream: Single<Any>): SingleSource<Any> =
        upstream.flatMap {
            // Upstream must emit a Retrofit Response; anything else fails the Single with
            // ClassCastException.
            val response = it as Response<*>
            val body = response.body()
            // A 2xx response with a null body, such as 204, also becomes a NetworkException.
            if (response.isSuccessful && body != null) Single.just(body)
            else Single.error<Any>(NetworkException(response, HttpException(response).toNetworkError()))
        }
}
