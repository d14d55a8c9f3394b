package core

import app.lifecycle.FlatMapSingleTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.io.IOException

/**
 * How many times a request that failed on the network is sent again by [composeWithRetry].
 */
private const val NETWORK_RETRY_COUNT = 2L

/**
 * Sends the request again, at most [NETWORK_RETRY_COUNT] more times, when it fails with an
 * IOException (a dropped or timed-out connection). Any other error is passed on at once.
 */
fun <T> Single<T>.composeWithRetry(): Single<T> =
    retry(NETWORK_RETRY_COUNT) { it is IOException }

/**
 * Runs the request on the IO scheduler and delivers its result on the main thread, so the
 * subscriber may touch views.
 */
fun <T> Single<T>.subscribeOnMainThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Unwraps an API response: emits the body of a successful response and fails with an
 * HttpException otherwise (a 2xx answer without a body fails too).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<Response<T>>.composeApi(): Single<T> =
    (this as Single<Any>).compose(FlatMapSingleTransformer()) as Single<T>

/**
 * Reduces a response to whether the server accepted it, for calls whose body nobody reads.
 */
fun <T> Single<Response<T>>.mapResponse(): Single<Boolean> = map { it.isSuccessful }

/**
 * Builds the key under which an activity-result launcher is registered: the prefix followed by
 * the owner's hash code, so two owners of one kind register under different keys.
 */
fun createHashKey(hashCode: Int, prefix: String): String = prefix + hashCode
