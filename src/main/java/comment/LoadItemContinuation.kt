/*
 * Mutes the item with itemId through the presenter's muteListManager. On success it runs
 * updateMuteStateOfComments and shows the muted state. On failure it shows the failure and prints
 * the error.
 */
package comment

import app.blocklist.RepositoryResult
import com.lorvinix.lorvinix.model.domain.PlayableItem

class LoadItemContinuation(private val presenter: AbstractCommentPresenter<PlayableItem>, private val itemId: String) {

    /**
     * Must run inside a coroutine, because mute suspends.
     */
    suspend fun invoke() {
        when (val result = presenter.muteListManager.mute(itemId)) {
            is RepositoryResult.Success -> {
                AbstractCommentPresenter.updateMuteStateOfComments(presenter, itemId)
                presenter.view.showMuted()
            }
            is RepositoryResult.Failure -> {
                presenter.view.showMuteFailed()
                result.error.printStackTrace()
            }
        }
    }
}
