package comment

import app.blocklist.Result2
import com.lorvinix.lorvinix.model.domain.PlayableItem

class LoadItemContinuation(private val presenter: AbstractCommentPresenter<PlayableItem>, private val itemId: String) {

    /**
     * Comment mute state is updated before the success message is shown. On failure, the message
     * comes before the trace is printed.
     */
    suspend fun invoke() {
        when (val result = presenter.muteListManager.mute(itemId)) {
            is Result2.Success -> {
                AbstractCommentPresenter.updateMuteStateOfComments(presenter, itemId)
                presenter.view.showMuted()
            }
            is Result2.Failure -> {
                presenter.view.showMuteFailed()
                result.error.printStackTrace()
            }
        }
    }
}
