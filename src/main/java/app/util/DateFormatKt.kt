/*
 * Turns Dates into numbers and text for display: whole days elapsed, the days, hours and minutes
 * left, a short weekday name, and text in Chinese, English, relative or device-locale form. Each
 * function builds its own formatter on every call and reads the clock itself through
 * System.currentTimeMillis.
 */
package app.util

import android.text.format.DateUtils
import app.core.LanguageCode
import app.support.AppHelper
import app.util.time.ChineseDatePattern
import app.util.time.DatePattern
import app.util.time.RemainTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whole days since this date, truncated. A date 36 hours ago gives 1, a future date gives 0 or
 * less, and null gives null.
 */
fun Date?.getDaysAgo(): Int? {
    return if (this != null) {
        val seconds = (System.currentTimeMillis() - this.time) / 1000
        val sixty = 60L
        (seconds / sixty / sixty / 24).toInt()
    } else {
        null
    }
}

// Time left until this date as days, hours and minutes; null if already passed
fun Date?.getRemainTime(): RemainTime? {
    val now = System.currentTimeMillis()
    // A null date counts as now, so its diff is 0 and it returns null, like a past date.
    val diff = (this?.time ?: now) - now
    return if (diff <= 0L) {
        null
    } else {
        // Leftover seconds are dropped. For example, a diff of 90,061,000 ms is 90,061 s, 1,501
        // minutes and 25 hours, which gives 1 day, 1 hour and 1 minute.
        val seconds = diff / 1000
        val sixty = 60L
        val minutes = seconds / sixty
        val hours = minutes / sixty
        val hoursPerDay = 24L
        val days = (hours / hoursPerDay).toInt()
        val remainHours = (hours % hoursPerDay).toInt()
        val remainMinutes = (minutes % sixty).toInt()
        RemainTime(days, remainHours, remainMinutes)
    }
}

fun Date.getDayOfWeekShort(): String {
    val context = AppHelper.appContext
    // Uses the first locale of the app context, not the default locale that formatDate uses.
    val simpleDateFormat = SimpleDateFormat("EEE", context.getCurrentLocale()) // "EEE" is for abbreviated day.
    return simpleDateFormat.format(this)
}

fun Date.formatLocalized(languageType: LanguageCode, format: ChineseDatePattern): String {
    val simpleDateFormat: DateFormat = when (languageType) {
        // Both Chinese codes share the Chinese pattern and locale; every other code gets the
        // default pattern in English.
        LanguageCode.TW, LanguageCode.CH -> SimpleDateFormat(format.chinesePattern, Locale.CHINESE)
        else -> SimpleDateFormat(format.defaultPattern, Locale.ENGLISH)
    }

    return simpleDateFormat.format(this)
}

fun Date.getRelativeOrFullDate(): String {
    val now = System.currentTimeMillis()
    val timestamp = this.time
    val diff = now - timestamp
    val oneWeekMillis = DateUtils.WEEK_IN_MILLIS

    // If within 1 week, return difference between times
    return if (diff < oneWeekMillis) {
        // Past dates under a week old and all future dates, whose diff is negative, take the
        // relative form, at minute resolution and abbreviated.
        DateUtils.getRelativeTimeSpanString(
            timestamp,
            now,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_ALL
        ).toString()
    } else {
        // Otherwise, return local formatted date
        this.formatDate(DatePattern.FULL_DATE)
    }
}

fun Date.formatDate(format: DatePattern): String {
    val simpleDateFormat = SimpleDateFormat(format.pattern, Locale.getDefault())
    return simpleDateFormat.format(this)
}
