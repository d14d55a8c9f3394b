/*
 * Clears every stored like by deleting all rows through the DAO.
 */
package app.likes

/**
 * Constructor lambda
 */
class ClearLikesLambda(private val repository: LikeRepository) {

    suspend operator fun invoke() = repository.likeDao.deleteAll()

}
