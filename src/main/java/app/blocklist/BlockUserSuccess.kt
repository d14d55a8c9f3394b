package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import kotlinx.coroutines.CancellableContinuation

/**
 * Handles successful block response.
 * Adds blocked user to local cache and resumes continuation.
 */
class BlockUserSuccess(
    val manager: BlockListManager,
    val continuation: CancellableContinuation<Outcome<BlockedUser>>
) : Function1<BlockedUser, Unit> {
    override fun invoke(blockedUser: BlockedUser) {
        // Keyed by the block record id, not the blocked user's id, so lookups by user must scan
        // values.
        manager.blockedUsers[blockedUser.id] = blockedUser
        continuation.resumeWith(Result.success(Outcome.Success(blockedUser)))
    }
}
