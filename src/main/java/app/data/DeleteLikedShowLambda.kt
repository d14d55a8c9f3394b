/*
 * Holds one show id; invoking it deletes that row through the repository's DAO.
 */
package app.data

class DeleteLikedShowLambda (
    private val repository: LikedShowRepository,
    private val likedShowId: Int
) {
    suspend operator fun invoke() =
        repository.dao.deleteById(likedShowId)
}
