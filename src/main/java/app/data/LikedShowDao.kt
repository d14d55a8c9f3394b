/*
 * Declares the Room operations on the liked_show table: insert that replaces on conflict, a
 * suspending lookup by id, and delete by id. Insert and delete are blocking calls.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvinix.lorvinix.model.db.LikedShowRecord

@Dao
interface LikedShowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: LikedShowRecord)

    @Query("SELECT * FROM liked_show WHERE id = :likedShowId")
    suspend fun findById(likedShowId: Int): LikedShowRecord?

    @Query("DELETE FROM liked_show WHERE id = :likedShowId")
    fun deleteById(likedShowId: Int)
}
