/*
 * Loads stored likes, filtered by type when a type list is given, and returns them as like items.
 */
package app.likes

import com.lorvinix.lorvinix.model.entity.LikeItem

/**
 * Constructor Lambda
 */
class FetchLikesLambda(
        private val repository: LikeRepository,
        private val types: List<LikeType>?
) {
    suspend operator fun invoke(): List<LikeItem<*>> {
        // A null types list means no filter, and records whose type cannot be mapped are dropped.
        return if (types != null) {
            repository.likeDao.getLikesByTypes(filterTypes = ArrayList(types.map { repository.toTypeName(it) }))
        } else {
            repository.likeDao.getAllLikes()
        }.mapNotNull(repository::toLikeItem)
    }
}
