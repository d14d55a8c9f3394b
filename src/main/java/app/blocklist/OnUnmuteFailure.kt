package app.blocklist

import app.logging.AppLog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OnUnmuteFailure(
    private val userId: String,
    private val continuation: CancellableContinuation<RepositoryResult<Unit>>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        AppLog.errorAll(
            "MuteListManager",
            "Failed to unmute user: $userId",
            error
        )
        // The error is resumed as a value, not thrown, so callers must check for RepositoryResult.Failure.
        continuation.resume(RepositoryResult.Failure(error))
    }
}
