/*
 * Gives Room access to the likes table. Listing and counting queries return only enabled likes
 * whose item is enabled, public and not blocked, and lists come newest createdAt first. The
 * observe and count methods return Flows that emit again when the table changes, while the suspend
 * methods read once.
 */
package app.likes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvinix.lorvinix.db.like.LikeRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface LikeDao {

    /**
     * Clean means is_dirty is false. Newest and oldest are judged by lastModified, not createdAt,
     * and null comes back when no clean row exists.
     */
    @Query("select * from likes where not is_dirty order by lastModified desc limit 1")
    suspend fun getNewestCleanLike(): LikeRecord?

    @Query("select * from likes where not is_dirty order by lastModified asc limit 1")
    suspend fun getOldestCleanLike(): LikeRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLike(item: LikeRecord)

    /**
     * REPLACE overwrites rows whose key matches an incoming record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: ArrayList<LikeRecord>)

    @Query("delete from likes")
    suspend fun deleteAll()

    @Query("select * from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc")
    suspend fun getAllLikes(): List<LikeRecord>

    /**
     * An empty filter list matches no rows.
     */
    @Query("select * from likes where enable and playableItem_type in(:filterTypes) and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc")
    suspend fun getLikesByTypes(filterTypes: ArrayList<String>): List<LikeRecord>

    @Query("select * from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc")
    fun observeAllLikes(): Flow<List<LikeRecord>>

    @Query("select * from likes where enable and playableItem_type in(:filterTypes) and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc")
    fun observeByTypes(filterTypes: ArrayList<String>): Flow<List<LikeRecord>>

    /**
     * Matches on id and type together, so the same id under another type is a different like. It
     * emits null when no row matches.
     */
    @Query("select * from likes where id = :id and playableItem_type = :type")
    fun observeLike(id: String, type: String): Flow<LikeRecord?>

    /**
     * Playlist likes are left out of both counts.
     */
    @Query("select COUNT(*) from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked and playableItem_type != 'playlist'")
    fun countLikes(): Flow<Int>

    @Query("select COUNT(*) from likes where playableItem_user_id = :userID and enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked and playableItem_type != 'playlist'")
    fun countLikesForUser(userID: String): Flow<Int>

}
