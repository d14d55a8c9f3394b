package converter

import androidx.room.TypeConverter
import app.data.converters.LineupListToken
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.db.LineupRecord

/**
 * Room converter of a liked show's lineups, stored as one JSON column. A null list stays SQL NULL
 * rather than Gson's "null" text.
 */
class LineupListConverter {

    @TypeConverter
    fun fromLineupListJson(json: String?): List<LineupRecord>? =
        json?.let { Gson().fromJson<List<LineupRecord>>(it, LineupListToken().type) }

    @TypeConverter
    fun toLineupListJson(lineups: List<LineupRecord>?): String? =
        lineups?.let { Gson().toJson(it, LineupListToken().type) }
}
