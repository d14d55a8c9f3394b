/*
 * Room converter that parses a JSON array string into a list of strings with Gson; null input
 * gives null.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringListConverter {
    @JvmStatic
    @TypeConverter
    fun fromStringListJson(json: String?): List<String>? = json?.let {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        gson.fromJson<List<String>>(json, type)
    }
}
