/*
 * Wraps one Show as a LikedShowRecord and writes it through the repository's DAO, whose REPLACE
 * strategy overwrites any row with the same id.
 */
package app.data

import com.lorvinix.lorvinix.model.db.LikedShowRecord
import com.lorvinix.lorvinix.model.domain.Show

class InsertLikedShowLambda(
    private val repository: LikedShowRepository,
    private val show: Show
) {
    suspend operator fun invoke() {
        val likedShowRecord = LikedShowRecord(show)
        repository.dao.insert(likedShowRecord)
    }
}
