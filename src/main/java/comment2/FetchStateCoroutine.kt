/*
 * Suspend function that mutes one user through the presenter's muteListManager. On failure it
 * calls onMuteFailed and prints the error. On success it runs handleMuted before calling onMuted.
 */
package comment2

import app.blocklist.RepositoryResult
import kotlinx.coroutines.CoroutineScope

class FetchStateCoroutine(
    val presenter: VenueActivityPresenter,
    val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = presenter.muteListManager.mute(userId)) {
            is RepositoryResult.Failure -> {
                presenter.view.onMuteFailed()
                result.error.printStackTrace()
            }
            is RepositoryResult.Success -> {
                VenueActivityPresenter.handleMuted(presenter, userId)
                presenter.view.onMuted()
            }
        }
    }
}
