/*
 * Implements LikedShowDao on the RoomDatabase given. Inserts run LikedShowInsertAdapter inside a
 * transaction. Deletes bind the id into a shared compiled statement that is acquired, run in a
 * transaction and released. Lookups run a pooled query through CoroutinesRoom, so the caller
 * suspends while the matching row is read column by column and its JSON stage and lineup columns
 * are parsed with Gson.
 */
package app.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.db.LikedShowRecord
import com.lorvinix.lorvinix.model.db.LineupRecord
import com.lorvinix.lorvinix.model.domain.Stage
import app.data.converters.DateConverter
import app.data.converters.IntegerConverter
import app.data.converters.LineupListTypeToken
import app.data.converters.StageConverter
import java.util.Date
import java.util.concurrent.Callable

class LikedShowDaoImpl(
  appDatabase: AppDatabase
) : LikedShowDao {
  val __dateConverter: DateConverter = DateConverter

  val __stageConverter: StageConverter = StageConverter()

  val __integerConverter: IntegerConverter = IntegerConverter()

  val __db: RoomDatabase

  val __insertionAdapterOfLikedShowRecord: LikedShowInsertAdapter

  val __preparedStmtOfDeleteById: DeleteLikedShowStatement
  init {
    this.__db = appDatabase
    this.__insertionAdapterOfLikedShowRecord = LikedShowInsertAdapter(this, appDatabase)
    this.__preparedStmtOfDeleteById = DeleteLikedShowStatement(appDatabase)
  }

  public override fun insert(record: LikedShowRecord): Unit {
    // Room's guard that throws when this blocking call runs on a context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfLikedShowRecord.insert(record)
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteById(likedShowId: Int): Unit {
    __db.assertNotSuspendingTransaction()
    // Hands out the shared compiled DELETE, or a new one while another caller holds it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    var _argIndex: Int = 1
    // SQLite parameters are 1-based, so the single ? is index 1; id 42 binds as 42L.
    _stmt.bindLong(_argIndex, likedShowId.toLong())
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is ignored, so an id that is not stored deletes nothing and
        // raises no error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // In the outer finally so the statement goes back even when the transaction throws.
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  public override suspend fun findById(likedShowId: Int): LikedShowRecord? {
    val _sql: String = "SELECT * FROM liked_show WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, likedShowId.toLong())
    // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs the block on Room's query executor and suspends until it returns; false means no
    // transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<LikedShowRecord?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Indexes are found by column name, so column order in the table does not matter; a
        // missing column throws.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
        val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
        val _cursorIndexOfStage: Int = getColumnIndexOrThrow(_cursor, "stage")
        val _cursorIndexOfLineups: Int = getColumnIndexOrThrow(_cursor, "lineups")
        val _cursorIndexOfVenueActivityId: Int = getColumnIndexOrThrow(_cursor, "venueActivityId")
        val _cursorIndexOfTimetableId: Int = getColumnIndexOrThrow(_cursor, "timetableId")
        val _result: LikedShowRecord?
        if(_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpType: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType)
          }
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpStartTime: Date
          val _tmp: Long
          // Read with no NULL check and turned into a Date that treats the long as milliseconds
          // since the epoch, so 1500 becomes 1.5 s after it.
          _tmp = _cursor.getLong(_cursorIndexOfStartTime)
          _tmpStartTime = Date(_tmp)
          val _tmpEndTime: Date
          val _tmp_2: Long
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime)
          _tmpEndTime = Date(_tmp_2)
          val _tmpStage: Stage?
          val _tmpStageString: String?
          if (_cursor.isNull(_cursorIndexOfStage)) {
            _tmpStageString = null
          } else {
            _tmpStageString = _cursor.getString(_cursorIndexOfStage)
          }
          // The stage column holds JSON text, which Gson parses into a Stage.
          _tmpStage = if (_tmpStageString == null) null else Gson().fromJson(_tmpStageString, Stage::class.java)
          val _tmpLineups: List<LineupRecord>?
          val _tmpLineupsString: String?
          if (_cursor.isNull(_cursorIndexOfLineups)) {
            _tmpLineupsString = null
          } else {
            _tmpLineupsString = _cursor.getString(_cursorIndexOfLineups)
          }
          // The type token gives Gson the full List<LineupRecord> type, so elements are built as
          // LineupRecord rather than generic maps.
          _tmpLineups = if (_tmpLineupsString == null) null else Gson().fromJson<List<LineupRecord>>(_tmpLineupsString, LineupListTypeToken().type)
          val _tmpVenueActivityId: String?
          if (_cursor.isNull(_cursorIndexOfVenueActivityId)) {
            _tmpVenueActivityId = null
          } else {
            _tmpVenueActivityId = _cursor.getString(_cursorIndexOfVenueActivityId)
          }
          val _tmpTimetableId: String?
          if (_cursor.isNull(_cursorIndexOfTimetableId)) {
            _tmpTimetableId = null
          } else {
            _tmpTimetableId = _cursor.getString(_cursorIndexOfTimetableId)
          }
          // Arguments must follow the order of LikedShowRecord's constructor parameters; its columns
          // are non-null, so a NULL read from the row throws here.
          _result = LikedShowRecord(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpEndTime,_tmpStage!!,_tmpLineups!!,_tmpVenueActivityId!!,_tmpTimetableId!!)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        // Runs even when a read or a !! check throws, so the cursor closes and the query returns
        // to the pool.
        _cursor.close()
        _statement.release()
      }
    })
  }
}
