/*
 * Unblock success consumer: drops the cached record for userId and resumes with
 * Outcome.Success(Unit), ignoring the response.
 */
package app.blocklist

import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation

/**
 * Removes user from blocked cache on success.
 */
class RemoveBlockedUserConsumer<T>(
    val manager: BlockListManager,
    val continuation: CancellableContinuation<Outcome<Unit>>,
    val userId: String
) : Consumer<T> {
    override fun accept(response: T) {
        // The cache is keyed by block-record id, not user id, so entries are scanned for a
        // matching banned_user.
        val blockedUserId = manager.blockedUsers.entries
            .find { it.value.banned_user.id == userId }
            ?.key
        if (blockedUserId != null) {
            manager.blockedUsers.remove(blockedUserId)
        }
        // Resumes with success even when no cached record matched.
        continuation.resumeWith(Result.success(Outcome.Success(Unit)))
    }
}
