/*
 * Binds a TimetableRecord to the eight placeholders of an INSERT OR REPLACE on the timetable
 * table, which Room's EntityInsertionAdapter then runs. String fields are bound as text, or as SQL
 * NULL when absent. The three dates are bound as longs through DateConverter, and the shows list
 * is bound as a JSON string written by Gson.
 */
package R

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.converters.DateConverter
import app.data.converters.ShowListToken
import com.google.gson.Gson
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.db.TimetableRecord

class TimetableRecordInsertAdapter(val _converters: TimetableDaoImpl, _database:AppDatabase) : EntityInsertionAdapter<TimetableRecord>(_database) {
    public override fun createQuery(): String {
        // The column order here sets the 1-based indexes used in bind, so adding or moving a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `timetable` (`id`,`type`,`order`,`startTime`,`endTime`,`lastModified`,`shows`,`venueActivityID`) VALUES (?,?,?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: TimetableRecord) {
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, value.id!!)
        }

        if (value.type == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, value.type!!)
        }

        if (value.order == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value.order!!)
        }

        statement.bindLong(4, DateConverter.dateToLong(value.startTime))
        statement.bindLong(5, DateConverter.dateToLong(value.endTime))
        statement.bindLong(6, DateConverter.dateToLong(value.lastModified))
        // A null shows list is stored as SQL NULL rather than as a JSON string.
        var _tmp:String?
        if (value.shows == null) {
            _tmp = null
        } else {
           // The ShowListToken type gives Gson the list's generic type to serialize with.
           _tmp = Gson().toJson(value.shows, ShowListToken().type)
        }

        if (_tmp == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmp)
        }

        if (value.venueActivityID == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, value.venueActivityID!!)
        }

    }
}
