/*
 * Subscribes to a Single and ignores its subscription, its value and its error.
 */
package app.support

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class NoOpSingleObserver : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit // No-op
    override fun onSuccess(t: Any) = Unit // No-op
    override fun onError(e: Throwable) = Unit // No-op
}
