/*
 * Error callback for a mute lookup: it logs the failure with the user id under the MuteListManager
 * tag. It then resumes the waiting coroutine with a Failure carrying the throwable rather than
 * throwing it.
 */
package app.blocklist

import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.MutedUser
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class MuteFetchFailureHandler(
    private val userId: String,
    private val continuation: CancellableContinuation<RepositoryResult<MutedUser?>>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog.e(TAG, "Failed to fetch muted user: $userId", e)
        continuation.resume(value = RepositoryResult.Failure(e))
    }

    private companion object {
        const val TAG: String = "MuteListManager"
    }
}
