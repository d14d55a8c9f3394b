package app.data.converters

import androidx.room.TypeConverter

/**
 * Room converter of flags stored as integers: 0 is false, any other value true. A null column
 * stays null.
 */
class IntegerConverter {

    @TypeConverter
    fun fromInteger(value: Int?): Boolean? = value?.let { it != 0 }

    @TypeConverter
    fun toInteger(value: Boolean?): Int? = value?.let { if (it) 1 else 0 }
}
