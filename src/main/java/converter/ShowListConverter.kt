package converter

import androidx.room.TypeConverter
import app.data.converters.ShowListToken
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.db.ShowRecord

/**
 * Room converter of a timetable's shows, stored as one JSON column. A null list stays SQL NULL
 * rather than Gson's "null" text.
 */
class ShowListConverter {

    @TypeConverter
    fun fromShowListJson(json: String?): List<ShowRecord>? =
        json?.let { Gson().fromJson<List<ShowRecord>>(it, ShowListToken().type) }

    @TypeConverter
    fun toShowListJson(shows: List<ShowRecord>?): String? =
        shows?.let { Gson().toJson(it, ShowListToken().type) }
}
