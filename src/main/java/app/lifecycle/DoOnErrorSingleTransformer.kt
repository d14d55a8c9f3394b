/*
 * Passes a Single through unchanged, except that an error's stack trace is printed before it
 * continues.
 */
package app.lifecycle

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class DoOnErrorSingleTransformer : SingleTransformer<Any, Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
        .doOnError { it.printStackTrace() }
}
