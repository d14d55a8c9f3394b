/*
 * Does the same as BlockUserFailure: logs the failed block of userId, then resumes the
 * continuation with Outcome.Failure.
 */
package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import app.logging.LogDispatcher
import kotlinx.coroutines.CancellableContinuation

/**
 * Handles block failure.
 * Logs error and resumes continuation with failure.
 */
class BlockUserFailureLogger(
    val userId: String,
    val continuation: CancellableContinuation<Outcome<BlockedUser>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        LogDispatcher.errorAll("BlockListManager", "Failed to block user: $userId", error)
        // A continuation can be resumed only once, so this callback must run at most once per
        // request.
        continuation.resumeWith(Result.success(Outcome.Failure(error)))
    }
}
