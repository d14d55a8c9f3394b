package app.blocklist

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription when invoked; the throwable is ignored.
 */
class DisposeOnFailure(
    val subscription: Disposable
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // The error, possibly null, is ignored; only the subscription is disposed.
        subscription.dispose()
    }
}
