package app.core

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/*
 * Static forms of the Single helpers in SingleTransforms.kt, for the presenters that call them
 * as functions of a named transformer rather than as extensions.
 */

/** Turns an API response into its body; an unsuccessful response fails with an HttpException. */
object ApiErrorTransformer {
    @JvmStatic
    fun <T> compose(single: Single<Response<T>>): Single<T> = single.unwrapResponse()

    @JvmStatic
    fun <T> apply(single: Single<Response<T>>): Single<T> = single.unwrapResponse()
}

/** Tries a call that failed on the network again. */
object ApiRetryTransformer {
    @JvmStatic
    fun <T> apply(single: Single<T>): Single<T> = single.applyRetry()
}

/** Runs a call on io and emits its result on the main thread. */
object ApiSchedulerTransformer {
    @JvmStatic
    fun <T> apply(single: Single<T>): Single<T> = single.composeWithDrmRetry()
}

/** Runs a call on io and emits its result on the main thread. */
object SchedulersTransformer {
    @JvmStatic
    fun <T> compose(single: Single<T>): Single<T> = single.composeWithDrmRetry()
}

/** Subscribes a call on io and observes it on the main thread. */
object SchedulerTransformer {
    @JvmStatic
    fun <T> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/** Runs a call on io and emits its result on the main thread. */
object RetryTransformer {
    @JvmStatic
    fun <T> composeWithDrmRetry(single: Single<T>): Single<T> = single.composeWithDrmRetry()
}

/** Runs a call on io and emits its result on the main thread. */
object SingleScheduler {
    @JvmStatic
    fun <T> schedule(single: Single<T>): Single<T> = single.composeWithDrmRetry()
}

/** Logs a failed call; the error still reaches the subscriber. */
object SingleComposer {
    /** [label] names the call site in the source; it takes no part in the result. */
    @JvmStatic
    @JvmOverloads
    fun <T> compose(single: Single<T>, label: String = ""): Single<T> = single.composeSingle()
}

/** Logs a failed edit request; the error still reaches the subscriber. */
object EditRequestTransformer {
    @JvmStatic
    fun <T> composeSingle(): SingleTransformer<T, T> = SingleTransformer { it.composeSingle() }
}

/** Logs a failed request with its HTTP status; the error still reaches the subscriber. */
object NetworkErrorTransformer {
    @JvmStatic
    fun <T> mergeWithNetworkErr(single: Single<T>): Single<T> = single.handleApiError()
}

/** First step of loading a song file: the response's body. */
object InnerSingleWrapper {
    @JvmStatic
    fun <T> wrap(single: Single<Response<T>>): Single<T> = single.unwrapResponse()
}

/** Second step of loading a song file: work on io, result on the main thread. */
object MiddleSingleWrapper {
    @JvmStatic
    fun <T> wrap(single: Single<T>): Single<T> = single.composeWithDrmRetry()
}

/** Last step of loading a song file: a failure is logged before it reaches the subscriber. */
object OuterSingleWrapper {
    @JvmStatic
    fun <T> wrap(single: Single<T>): Single<T> = single.composeSingle()
}

/** Error responses built from another response. */
object ApiResponses {
    /** An error response with [code] and the error body of [response]. */
    @JvmStatic
    fun <T> errorResponse(response: Response<*>, code: Int): Response<T> = response.errorResponse(code)
}

/**
 * Converts the body of a successful response with [convert], keeping status and headers; an
 * unsuccessful response passes on with its error body.
 */
class ApiResponseMapper<T, R>(private val convert: (T) -> R) : (Response<T>) -> Response<R> {
    override fun invoke(response: Response<T>): Response<R> {
        val body = response.body()
        return if (response.isSuccessful) Response.success<R>(body?.let(convert), response.raw())
        else response.errorResponse(response.code())
    }
}
