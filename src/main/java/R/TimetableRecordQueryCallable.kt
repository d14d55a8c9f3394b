/*
 * Runs a Room query and maps the first cursor row to a TimetableRecord, or returns null when the
 * cursor is empty. It finds each column's index by name, reads the strings with null checks,
 * builds Dates from the stored longs and parses the shows column from JSON with Gson. The cursor
 * is closed and the query released in a finally block, so both happen whether the mapping succeeds
 * or throws.
 */
package R

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.converters.ShowListTypeToken
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.db.ShowRecord
import com.lorvinix.lorvinix.model.db.TimetableRecord
import java.util.Date
import java.util.concurrent.Callable

class TimetableRecordQueryCallable(val _converters: TimetableDaoImpl,val _query:RoomSQLiteQuery)  : Callable<TimetableRecord?> {

    override public fun call(): TimetableRecord? {
        // The cursor is opened on the database held by the _converters object.
        val _cursor: Cursor = query(_converters.database, _query, false, null)
        try {
            // getColumnIndexOrThrow throws as soon as an expected column is missing from the
            // result, before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
            val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor,
                    "lastModified")
            val _cursorIndexOfShows: Int = getColumnIndexOrThrow(_cursor, "shows")
            val _cursorIndexOfVenueActivityID: Int = getColumnIndexOrThrow(_cursor, "venueActivityID")
            val _result: TimetableRecord?
            if (_cursor.moveToFirst()) {
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val _tmpOrder: String?
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null
                } else {
                    _tmpOrder = _cursor.getString(_cursorIndexOfOrder)
                }
                val _tmpStartTime: Date?
                val _tmp: Long
                // The date columns are read with no null check, and each long is turned straight
                // into a Date in milliseconds.
                _tmp = _cursor.getLong(_cursorIndexOfStartTime)
                _tmpStartTime = Date(_tmp)
                val _tmpEndTime: Date?
                val _tmp_1: Long
                _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime)
                _tmpEndTime = Date(_tmp_1)
                val _tmpLastModified: Date?
                val _tmp_2: Long
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastModified)
                _tmpLastModified = Date(_tmp_2)
                val _tmpShows: List<ShowRecord>?
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfShows)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfShows)
                }

                // The shows column holds a JSON array, so it is parsed as a list
                if (_tmp_3 == null) {
                    _tmpShows  = null
                } else {
                    // ShowListTypeToken supplies the generic List<ShowRecord> type, so Gson builds
                    // ShowRecord elements rather than generic maps.
                    _tmpShows  = Gson().fromJson<List<ShowRecord>>(_tmp_3, ShowListTypeToken().type )
                }

                val _tmpVenueActivityID: String?
                if (_cursor.isNull(_cursorIndexOfVenueActivityID)) {
                    _tmpVenueActivityID = null
                } else {
                    _tmpVenueActivityID = _cursor.getString(_cursorIndexOfVenueActivityID)
                }
                // Each !! throws NullPointerException if the id, type, order, shows or
                // venueActivityID column was NULL, even though all of them were read as nullable.
                _result = TimetableRecord(_tmpId!!, _tmpType!!, _tmpOrder!!, _tmpStartTime, _tmpEndTime,
                        _tmpLastModified, _tmpShows!!, _tmpVenueActivityID!!)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // Releasing the RoomSQLiteQuery returns it to Room's pool, so it must not be used
            // after call returns.
            _query.release()
        }
    }

}
