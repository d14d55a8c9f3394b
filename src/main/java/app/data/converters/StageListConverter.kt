/*
 * Room converter that parses a JSON array string into a StageRecord list with Gson; a null column
 * value yields null without parsing.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvinix.lorvinix.model.db.StageRecord

object StageListConverter {
    @JvmStatic
    @TypeConverter
    fun fromStageListJson(json: String?): List<StageRecord>? = json?.let {
        val gson = Gson()
        // The anonymous subclass keeps the list's element type at runtime for Gson.
        val type = object : TypeToken<List<StageRecord>>() {}.type
        gson.fromJson<List<StageRecord>>(json, type)
    }
}
