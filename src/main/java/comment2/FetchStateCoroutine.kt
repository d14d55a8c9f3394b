package comment2

import app.blocklist.Result2
import kotlinx.coroutines.CoroutineScope

class FetchStateCoroutine(
    val presenter: VenueActivityPresenter,
    val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure only reports and prints the error; on success the presenter records the mute
        // before the view is told.
        when (val result = presenter.muteListManager.mute(userId)) {
            is Result2.Failure -> {
                presenter.view.onMuteFailed()
                result.error.printStackTrace()
            }
            is Result2.Success -> {
                VenueActivityPresenter.handleMuted(presenter, userId)
                presenter.view.onMuted()
            }
        }
    }
}
