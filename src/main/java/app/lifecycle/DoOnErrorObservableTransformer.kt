/*
 * Passes an Observable through unchanged, except that each error's stack trace is printed before
 * the error continues downstream.
 */
package app.lifecycle

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class DoOnErrorObservableTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> = upstream
        .doOnError { it.printStackTrace() }
}
