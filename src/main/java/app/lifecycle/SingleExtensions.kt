/*
 * unwrapResponse turns a Single of a retrofit Response into a Single of its body through
 * FlatMapSingleTransformer and composeWithDrmRetry, and addTo hands a Disposable to a
 * DisposableComponent.
 */
package app.lifecycle

import app.core.composeWithDrmRetry
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * The transformer works on Any, so the result is cast back to Single<T> without a check.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<Response<T>>.unwrapResponse(): Single<T> =
    compose(FlatMapSingleTransformer()).composeWithDrmRetry() as Single<T>

fun Disposable.addTo(disposableComponent: DisposableComponent) {
    disposableComponent.addDisposable(this)
}

/** The same as [Disposable.addTo], in the two-argument form. */
@JvmName("addToComponent")
fun addTo(disposable: Disposable, disposableComponent: DisposableComponent) = disposable.addTo(disposableComponent)
