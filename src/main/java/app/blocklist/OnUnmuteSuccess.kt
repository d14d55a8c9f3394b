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
     */
    override fun invoke(response: ResponseContainer<*>) {
        manager.talteDex.remove(userId)
        continuation.resume(RepositoryResult.Success(Unit))
    }
}
