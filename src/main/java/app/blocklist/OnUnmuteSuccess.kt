package app.blocklist

import com.lorvinix.lorvinix.model.domain.ResponseContainer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OnUnmuteSuccess(
    private val manager: MuteListManagerImpl,
    private val userId: String,
    private val continuation: CancellableContinuation<RepositoryResult<Unit>>
) : (ResponseContainer<*>) -> Unit {

    /**
     * Updates the local muted set before resuming, so the resumed caller sees the user removed.
     * The cache is keyed by mute record id, so the entry is found by the muted user's id.
     */
    override fun invoke(response: ResponseContainer<*>) {
        manager.talteDex.values.removeAll { it.mutedUser?.id == userId }
        continuation.resume(RepositoryResult.Success(Unit))
    }
}
