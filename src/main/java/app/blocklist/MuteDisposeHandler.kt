/*
 * Cancellation callback that disposes the held Rx subscription, ignoring the cause.
 */
package app.blocklist

import io.reactivex.disposables.Disposable

internal class MuteDisposeHandler(private val disposable: Disposable) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
}
