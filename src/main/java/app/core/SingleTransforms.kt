package app.core

import app.lifecycle.FlatMapSingleTransformer
import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

/*
 * Shared Single helpers for API calls. Scheduling goes through the same transformers as
 * DrmKeysConsumer and app.lifecycle: work on io, results on the main thread. Retries repeat only
 * network failures (IOException); HTTP errors reach the subscriber at once.
 */

/** How many times a failed network call is tried again. */
private const val NETWORK_RETRIES = 2L

/** Subscribes on io and emits on the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.composeWithDrmRetry(): Single<T> =
    DrmKeysConsumer.composeWithDrmRetry(this) as Single<T>

/** Prints a failure's stack trace; the error still reaches the subscriber. */
fun <T> Single<T>.composeSingle(): Single<T> = doOnError { it.printStackTrace() }

/** Subscribes on io and emits on the main thread. */
fun <T> Single<T>.compose(): Single<T> = composeWithDrmRetry()

fun <T> Single<T>.composeRequest(): Single<T> = composeSingle()

fun <T> Single<T>.composeResult(): Single<T> = composeSingle()

fun <T> Single<T>.applyRequestTransformer(): Single<T> = composeSingle()

fun <T> Single<T>.applyApiTransformer(): Single<T> = composeSingle()

fun <T> Single<T>.applyTransformer(): Single<T> = composeWithDrmRetry()

fun <T> Single<T>.snapshotSchedulers(): Single<T> = composeWithDrmRetry()

fun <T> Single<T>.bindLifecycle(): Single<T> = composeWithDrmRetry()

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/** Tries the call again up to twice when it failed on the network. */
fun <T> Single<T>.applyRetry(): Single<T> = retry(NETWORK_RETRIES) { it is IOException }

fun <T> Single<T>.applyRetryPolicy(): Single<T> = applyRetry()

fun <T> Single<T>.withRetry(): Single<T> = applyRetry()

fun <T> Single<T>.withDrmRetry(): Single<T> = applyRetry()

fun <T> Single<T>.singleOrReTryOnError(): Single<T> = applyRetry()

/** Tries the call once more when it failed on the network. */
fun <T> Single<T>.retryShortTime(): Single<T> = retry(1L) { it is IOException }

/**
 * Logs a failed call: an HTTP error with its status code and URL, any other error with its stack
 * trace. The error still reaches the subscriber.
 */
fun <T> Single<T>.handleApiError(): Single<T> = doOnError { error ->
    if (error is HttpException) {
        System.err.println("API error " + error.code() + " " + error.response()?.raw()?.request?.url)
    } else {
        error.printStackTrace()
    }
}

fun <T> Single<T>.handleApiErrors(): Single<T> = handleApiError()

fun <T> Single<T>.mapApiErrors(): Single<T> = handleApiError()

fun <T> Single<T>.mapNetworkError(): Single<T> = handleApiError()

fun <T> Single<T>.mapResponseErrors(): Single<T> = handleApiError()

fun <T> Single<T>.applyErrorMapping(): Single<T> = handleApiError()

fun <T> Single<T>.applyApiErrorHandling(): Single<T> = handleApiError()

fun <T> Single<T>.withErrorHandling(): Single<T> = handleApiError()

fun <T> Single<T>.handleResponse(): Single<T> = handleApiError()

fun <T> Single<T>.mediaExtractorsFactory(): Single<T> = handleApiError()

/** Takes the first emission of a response Single unchanged, failing on an unsuccessful one. */
fun <T> Single<Response<T>>.takeSingle(): Single<Response<T>> = map { response ->
    if (!response.isSuccessful) throw HttpException(response)
    response
}

fun <T> Single<Response<T>>.mapApiResponse(): Single<Response<T>> = takeSingle()

/** The body of a successful response; anything else fails with an HttpException. */
@Suppress("UNCHECKED_CAST")
fun <T> Single<Response<T>>.unwrapResponse(): Single<T> =
    compose(FlatMapSingleTransformer()) as Single<T>

fun <T> Single<Response<T>>.flattenStreams(): Single<Response<T>> = takeSingle()

/** Keeps only the results of a page response, with the same status and headers. */
fun <T> Single<Response<Page<T>>>.mapResults(): Single<Response<List<T>>> = map { response ->
    val body = response.body()
    if (response.isSuccessful) Response.success<List<T>>(body?.results, response.raw())
    else Response.error(response.errorBody()!!, response.raw())
}

/** Transformer form of [composeWithDrmRetry], for compose(...). */
@Suppress("UNCHECKED_CAST")
fun <T> drmAwareSingle(): SingleTransformer<T, T> =
    SingleTransformer { upstream -> upstream.composeWithDrmRetry() }

/** Transformer form of [composeWithDrmRetry], for compose(...). */
fun <T> applySingleSchedulers(): SingleTransformer<T, T> = drmAwareSingle()

/** Transformer that retries a page request once on network failure and logs its errors. */
fun <T> pageTransformer(): SingleTransformer<T, T> =
    SingleTransformer { upstream -> upstream.retryShortTime().handleApiError() }

/** An error response with the given status code and this response's error body. */
fun <T> Response<*>.errorResponse(code: Int): Response<T> = Response.error(code, errorBody()!!)

/** Joins this text and [other] with a space, skipping whichever is null. */
fun String?.concat(other: String?): String = listOfNotNull(this, other).joinToString(" ")

/** Logs a failure of a fire-and-forget call such as a like; the error still reaches the subscriber. */
fun <T> Single<T>.attachConsumer(): Single<T> = composeSingle()

/** An error response with [code] and the error body of [response]. */
@JvmName("errorResponseOf")
fun <T> errorResponse(response: Response<*>, code: Int): Response<T> = response.errorResponse(code)

/** Subscribes on io and emits on the main thread. */
fun <T> Single<T>.applyApiTransform(): Single<T> = composeWithDrmRetry()

/**
 * The body of a successful response as [T]; an emission that is no response passes as it is, and
 * an unsuccessful response fails with an HttpException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<*>.applyResultTransform(): Single<T> = (this as Single<Any?>).map { result ->
    if (result is Response<*>) {
        if (!result.isSuccessful) throw HttpException(result)
        result.body() as T
    } else {
        result as T
    }
}
