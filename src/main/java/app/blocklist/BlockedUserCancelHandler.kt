/*
 * Disposes the held Rx subscription whenever invoked, ignoring the passed error.
 */
package app.blocklist

import io.reactivex.disposables.Disposable

class BlockedUserCancelHandler(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(error: Throwable?) {
    disposable.dispose()
  }
}
