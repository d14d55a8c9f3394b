/*
 * Returns the oldest clean like as an item, or null.
 */
package app.likes

/**
 * Constructor Lambda
 */
class OldestLikeLambda(private val repository: LikeRepository) {
    suspend operator fun invoke() = repository.likeDao.getOldestCleanLike()?.let(repository::toLikeItem)
}
