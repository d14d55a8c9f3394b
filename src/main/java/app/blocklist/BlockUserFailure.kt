/*
 * Failure callback for a block request: logs the error for userId, then resumes the waiting
 * coroutine with Outcome.Failure.
 */
package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import app.logging.LogDispatcher
import kotlinx.coroutines.CancellableContinuation

/**
 * Handles block failure.
 * Logs error and resumes continuation with failure.
 */
class BlockUserFailure(
    val userId: String,
    val continuation: CancellableContinuation<Outcome<BlockedUser>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        LogDispatcher.errorAll("BlockListManager", "Failed to block user: $userId", error)
        // Result.success wrapping Outcome.Failure hands the error to the caller as a value, not as
        // a thrown exception.
        continuation.resumeWith(Result.success(Outcome.Failure(error)))
    }
}
