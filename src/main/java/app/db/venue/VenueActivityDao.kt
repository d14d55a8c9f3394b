/*
 * Room data-access interface for the venue_activity table. It offers a one-shot suspending read by
 * id and two observers that pair the row with related data. It also has an insert that overwrites
 * a row with a conflicting key.
 */
package app.db.venue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.db.VenueActivityWithLikedShowRecord
import com.lorvinix.lorvinix.model.db.VenueActivityWithTimetablesRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface VenueActivityDao {

    @Query("select * from venue_activity where id = :id")
    suspend fun loadVenueActivity(id: String): VenueActivityRecord?

    @Query("SELECT * FROM venue_activity WHERE id = :id")
    @Transaction
    fun observeVenueActivityWithLikedShow(id: String): Flow<VenueActivityWithLikedShowRecord?>

    @Query("select * from venue_activity where id = :id")
    @Transaction
    fun observeVenueActivityWithTimetables(id: String): Flow<VenueActivityWithTimetablesRecord?>

    /**
     * REPLACE deletes the conflicting row and then inserts this one, so a repeated insert
     * overwrites instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: VenueActivityRecord)
}
