package app.blocklist

import app.logging.LogDispatcher
import kotlinx.coroutines.CancellableContinuation

/**
 * Handles fallback unblock failure.
 * Logs error and resumes continuation with failure.
 */
class UnblockFailureLogger(
    val userId: String,
    val continuation: CancellableContinuation<Outcome<Unit>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        LogDispatcher.errorAll("BlockListManager", "Failed to unblock user via fallback: $userId", error)
        // Wrapped in Result.success, so the caller receives Outcome.Failure and the awaiting
        // coroutine does not throw.
        continuation.resumeWith(Result.success(Outcome.Failure(error)))
    }
}
