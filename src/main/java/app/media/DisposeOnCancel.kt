/*
 * Cancellation handler that disposes the wrapped subscription, whatever the cause.
 */
package app.media

import io.reactivex.disposables.Disposable

class DisposeOnCancel(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) = disposable.dispose()
}
