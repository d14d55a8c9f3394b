/*
 * Room DAO for the timetable table, with a plain insert and a suspending lookup that returns null
 * when no row matches the id.
 */
package R

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvinix.lorvinix.model.db.TimetableRecord

@Dao
interface TimetableDao {

  /**
   * On a key conflict, the existing row is replaced by the new one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(timetableRecord: TimetableRecord)

  @Query("select * from timetable where id = :id")
  suspend fun findById(id: String): TimetableRecord?
}
