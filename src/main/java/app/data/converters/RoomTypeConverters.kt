package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.db.ShowRecord

/**
 * Room converters of the timetable table: its shows are stored as one JSON text column. A null
 * column stays null.
 */
class RoomTypeConverters {

    @TypeConverter
    fun fromShowListJson(json: String?): List<ShowRecord>? =
        json?.let { Gson().fromJson<List<ShowRecord>>(it, ShowListTypeToken().type) }

    @TypeConverter
    fun toShowListJson(shows: List<ShowRecord>?): String? =
        shows?.let { Gson().toJson(it, ShowListTypeToken().type) }
}
