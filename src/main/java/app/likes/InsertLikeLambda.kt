/*
 * Stores one like item as a record, replacing any existing row with the same key.
 */
package app.likes

import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem

/**
 * Constructor lambda
 */
class InsertLikeLambda(
        private val repository: LikeRepository,
        private val item: LikeItem<PlayableItem>,
        private val isDirty: Boolean?
) {

    suspend operator fun invoke() {
        // isDirty is passed to the record as given, null included.
        return repository.likeDao.insertLike(LikeRecord(item, isDirty))
    }
}
