/*
 * Room converter that turns a Date into epoch milliseconds and back; a null Date is stored as 0.
 */
package app.data.converters

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    @JvmStatic
    @TypeConverter
    fun dateToLong(date: Date?): Long {
        return date?.time ?: 0L
    }

    @JvmStatic
    @TypeConverter
    fun longToDate(time: Long): Date {
        return Date(time)
    }
}
