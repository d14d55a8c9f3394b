/*
 * Looks up one liked-show row by id and wraps it as a Show, or returns null when none is stored.
 */
package app.data

import com.lorvinix.lorvinix.model.domain.Show

class FindLikedShowLambda (
    private val repository: LikedShowRepository,
    private val likedShowId: Int
) {
    suspend operator fun invoke(): Show? {
        val record = repository.dao.findById(likedShowId)
        return record?.let { Show(it) }
    }
}
