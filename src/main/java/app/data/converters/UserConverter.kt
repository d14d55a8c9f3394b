/*
 * Room converter that parses a JSON string into a User object with Gson.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.User

object UserConverter {
    @JvmStatic
    @TypeConverter
    fun fromUserJson(json: String?): User? {
        return Gson().fromJson(json, User::class.java)
    }
}
