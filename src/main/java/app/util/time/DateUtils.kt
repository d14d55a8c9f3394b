package app.util.time

import java.text.DateFormatSymbols

/**
 * Month names of the device's language, indexed by Calendar.MONTH (0 = January).
 */
object DateUtils {

    @JvmStatic
    val monthNames: Array<String>
        get() = DateFormatSymbols.getInstance().months.copyOf(12).requireNoNulls()
}
