/*
 * Binds a LikedShowRecord to the nine placeholders of an INSERT OR REPLACE on liked_show. Room's
 * EntityInsertionAdapter compiles createQuery and calls bind for each insert. Nullable text fields
 * get bindNull, dates go through DateConverter, and stage and lineups are stored as Gson JSON
 * strings that the DAO's lookup parses back.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.db.LikedShowRecord
import app.data.converters.DateConverter
import app.data.converters.LineupListToken

class LikedShowInsertAdapter(
  val dao: LikedShowDaoImpl,
  database: AppDatabase
) : EntityInsertionAdapter<LikedShowRecord>(database) {

  /**
   * OR REPLACE deletes and rewrites a row with an existing id, so insert doubles as update.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `liked_show` (`id`,`type`,`name`,`startTime`,`endTime`,`stage`,`lineups`,`venueActivityId`,`timetableId`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes are 1-based and follow the column list in createQuery; keep the two in
   * step.
   */
  override fun bind(statement: SupportSQLiteStatement, value: LikedShowRecord) {
    statement.bindLong(1, value.id.toLong())
    if (value.type == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.type)
    }
    if (value.name == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.name)
    }
    statement.bindLong(4, DateConverter.dateToLong(value.startTime))
    statement.bindLong(5, DateConverter.dateToLong(value.endTime))
    val _tmp_2: String? = value.stage?.let { Gson().toJson(it) }
    if (_tmp_2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_2)
    }
    val _tmp_3: String? = value.lineups?.let { Gson().toJson(it, LineupListToken().type) }
    if (_tmp_3 == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp_3)
    }
    if (value.venueActivityId == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, value.venueActivityId)
    }
    if (value.timetableId == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, value.timetableId)
    }
  }
}
