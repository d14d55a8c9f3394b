/*
 * Room converter that parses a JSON array string into a TimetableRecord list with Gson; a null
 * column value yields null without parsing.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.TimetableRecord

object TimetableListConverter {
    @JvmStatic
    @TypeConverter
    fun fromTimetableListJson(json: String?): List<TimetableRecord>? = json?.let {
        val gson = Gson()
        val type = object : TypeToken<List<TimetableRecord>>() {}.type
        gson.fromJson<List<TimetableRecord>>(json, type)
    }
}
