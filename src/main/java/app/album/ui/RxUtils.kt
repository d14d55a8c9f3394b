package app.album.ui

import app.core.applyRetry
import app.core.composeSingle
import app.core.composeWithDrmRetry
import io.reactivex.SingleTransformer

/**
 * Single transformers for the album and studio presenters, used with `compose`. They hand on to
 * the shared Single helpers of app.core.
 */
object RxUtils {

    /** Prints a failure's stack trace; the error still reaches the subscriber. */
    @JvmStatic
    fun <T> composeSingle(): SingleTransformer<T, T> = SingleTransformer { it.composeSingle() }

    /** Subscribes on io and emits on the main thread. */
    @JvmStatic
    fun <T> composeSingleSchedulers(): SingleTransformer<T, T> = SingleTransformer { it.composeWithDrmRetry() }

    /** Tries a failed network call again, then subscribes on io and emits on the main thread. */
    @JvmStatic
    fun <T> composeSingleWithDrmRetry(): SingleTransformer<T, T> =
        SingleTransformer { it.applyRetry().composeWithDrmRetry() }
}
