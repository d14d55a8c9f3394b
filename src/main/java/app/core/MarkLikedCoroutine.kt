package app.core

import app.likes.InsertLikeLambda
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem
import kotlinx.coroutines.withContext

/**
 * Constructor lambda: stores a like that the server has just confirmed in the local like table,
 * on the IO dispatcher of the manager's repository.
 */
class MarkLikedCoroutine(
    private val manager: LikeSyncManager,
    private val item: LikeItem<*>
) {

    /**
     * The row is written as clean (not dirty), since the server already holds this state. A row
     * with the same key is replaced.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val repository = manager.likeDaoHelper
        withContext(repository.dispatcherProvider.ioDispatcher()) {
            InsertLikeLambda(repository, item as LikeItem<PlayableItem>, false)()
        }
    }
}
