/*
 * Works out ISO week-based year and week numbers and builds timestamp strings. isoWeekLazy asks
 * getIsoWeekPair for the weeks one before, at and one after today's ISO week and renders each as
 * week/weekday text. dateFormatterLazy builds a yyyy-MM-dd formatter for Asia/Taipei with ISO week
 * rules. Both are lazy, so each is built on first access and the same value comes back after that,
 * even once the date has changed.
 */
package app.util.time

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.temporal.IsoFields
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {

    //取得星期一作為每一週的第一天,第四天必在第一週,確保每週共7天
    val dateFormatterLazy = lazy {
        SimpleDateFormat("yyyy-MM-dd", ZhTwLocale).apply {
            timeZone = TimeZone.getTimeZone("Asia/Taipei")
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.minimalDaysInFirstWeek = 4
        }
    }

    val isoWeekLazy = lazy {
        // The year is prefixed only for weeks whose week-based year is later than today's calendar
        // year: in the last days of December that already belong to week 1 of the next year, the
        // entries are "52/1" (or "53/1"), "<next year>/1/1" and "<next year>/2/1".
        LocalDate.now().getYearAndWeekSetArrayWithWeekOffsetAndFormat { year, week ->
            //固定取得星期一
            if (year > LocalDate.now().year) {
                "${year}/${week}/${DayOfWeek.MONDAY.value}"
            } else {
                "${week}/${DayOfWeek.MONDAY.value}"
            }
        }
    }

    /**
     * The ISO (year, week) pairs of the weeks [weekOffsets] away from this date's ISO week, each
     * turned into text by [format]; by default the previous, this and the next week.
     */
    private fun LocalDate.getYearAndWeekSetArrayWithWeekOffsetAndFormat(
            weekOffsets: IntRange = -1..1,
            format: (year: Int, week: Int) -> String
    ): Array<String> {
        // The week-based year, not the calendar year, is read, so a date in early January that
        // still belongs to the previous year's last week yields that previous year with that week.
        val startYear = get(IsoFields.WEEK_BASED_YEAR)
        val isoWeekOfYear = get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        return weekOffsets.map { offset ->
            getIsoWeekPair(startYear, isoWeekOfYear, offset).let { (year, week) -> format(year, week) }
        }.toTypedArray()
    }

    /**
     * 取得ISO週格式,以另一年份為基準,取得幾年當中的第幾週
     * @return Pair(年份，週數)
     */
    fun getIsoWeekPair(
            startYear: Int,
            isoWeekOfYear: Int,
            weekOffSet: Int
    ): Pair<Int, Int> {
        //1. 設定開始計算的時間基準點
        //2. 設定幾年當中的第幾週(ISO)
        //3. 確定星期一對應到第1天 (第四天必在第一週,確保每週共7天)
        //4. 依weekOffSet相對於isoWeekOfYear往後推幾周
        return LocalDate.of(startYear, Month.JANUARY, 4)
                .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, isoWeekOfYear.toLong())
                .with(WeekFields.ISO.dayOfWeek(), DayOfWeek.MONDAY.value.toLong())
                .plusWeeks(weekOffSet.toLong())
                .let {
                    // Reading back the week-based year carries results across year ends: week 52
                    // of a 52-week year with offset 1 lands on the Monday of week 1 and gives
                    // (next year, 1), and offset -1 from week 1 gives the previous year's last
                    // week.
                    val year = it.get(IsoFields.WEEK_BASED_YEAR)
                    val week = it.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    Pair(year, week)
                }
    }


    /**
     * A new formatter is made on each call, using the device's default time zone and locale rather
     * than the Taipei settings above; year through milliseconds run together, giving 17 digits.
     */
    fun currentTimestamp(): String {
        return SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Date())
    }
}
