/*
 * Stores a batch of like items, building each record with its dirty flag set to false and
 * replacing conflicting rows.
 */
package app.likes

import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem

/**
 * Constructor lambda
 */
class InsertLikesLambda(
        private val repository: LikeRepository,
        private val items: List<LikeItem<PlayableItem>>
) {

    suspend operator fun invoke() {
        return repository.likeDao.insertAll(
                ArrayList(items.map { LikeRecord(it, false) })
        )
    }
}
