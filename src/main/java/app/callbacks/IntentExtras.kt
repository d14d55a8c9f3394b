package app.callbacks

import android.content.Intent
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The birthday display format a picker returned, read with the class-typed lookup of API 33. */
object BirthdayDisplayExtras {
    @JvmStatic
    fun getFormat(intent: Intent): Serializable? = BirthdayIntentExtras.getBirthdayDisplayFormatExtra(intent)
}

/** The songs filter the filter screen returned, read with the class-typed lookup of API 33. */
object SongsFilterExtras {
    @JvmStatic
    fun getFilter(intent: Intent): Any? = ParcelableExtras.getSongsFilterExtra(intent)
}

/** Dates as the profile API writes them. */
object StringExtension {
    /** The date of a "yyyy-MM-dd" text such as a birthday; null when it is missing or unreadable. */
    @JvmStatic
    fun parseDateStringTime(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
