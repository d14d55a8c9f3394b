package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import kotlinx.coroutines.CancellableContinuation

/**
 * Syncs the local cache with a page of block records.
 * An empty page removes the user from the cache and resumes with null,
 * otherwise the first record is cached and resumed with.
 */
class UnblockUserFromPage(
    val manager: BlockListManager,
    val continuation: CancellableContinuation<Outcome<BlockedUser?>>,
    val userId: String
) : Function1<Page<BlockedUser>, Unit> {
    override fun invoke(response: Page<BlockedUser>) {
        if (response.results.isEmpty()) {
            // Cache keys are block record ids, so the entry is found by scanning for the banned
            // user's id.
            val blockedUserId = manager.blockedUsers.entries
                .find { it.value.banned_user.id == userId }
                ?.key
            if (blockedUserId != null) {
                manager.blockedUsers.remove(blockedUserId)
            }
            // Null tells the caller no block record exists for this user.
            continuation.resumeWith(Result.success(Outcome.Success(null)))
        } else {
            // Only the first record is used; any further records in the page are not cached.
            val blockedUser = response.results[0]
            manager.blockedUsers[blockedUser.id] = blockedUser
            continuation.resumeWith(Result.success(Outcome.Success(blockedUser)))
        }
    }
}
