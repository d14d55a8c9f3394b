/*
 * Success callback for a mute lookup of one user that resumes the waiting coroutine. An empty page
 * means no mute record: any talteDex entry whose mutedUser id matches is removed, and the result
 * is Success(null). Otherwise the first result is cached under its own id and returned.
 */
package app.blocklist

import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.Page
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class MuteFetchHandler(
    private val manager: MuteListManagerImpl,
    private val userId: String,
    private val continuation: CancellableContinuation<RepositoryResult<MutedUser?>>,
) : (Page<MutedUser>) -> Unit {
    override fun invoke(page: Page<MutedUser>) {
        if (page.results.isEmpty()) {
            val existingMutedUser = manager.talteDex.values.firstOrNull { it.mutedUser?.id == userId }
            val mutedUserId = existingMutedUser?.id
            if (mutedUserId != null) {
                manager.talteDex.remove(mutedUserId)
            }
            continuation.resume(value = RepositoryResult.Success(null))
        } else {
            val firstMutedUser = page.results[0]
            manager.talteDex[firstMutedUser.id] = firstMutedUser
            continuation.resume(value = RepositoryResult.Success(firstMutedUser))
        }
    }
}
