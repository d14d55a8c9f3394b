package app.blocklist

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription when invoked; the throwable is ignored.
 */
class DisposeOnError(
    val subscription: Disposable
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // Runs for any throwable, including null; disposal is the only effect.
        subscription.dispose()
    }
}
