/*
 * Pairs each date layout using Chinese year, month and day markers with one that spells out the
 * month name.
 */
package app.util.time

enum class ChineseDatePattern(
        val chinesePattern: String,
        val defaultPattern: String,
) {
    YEAR_MONTH_DAY("yyyy 年 MM 月 dd 日", "MMMM dd, yyyy"),
    YEAR_MONTH("yyyy 年 MM 月", "MMMM, yyyy"),
    YEAR("yyyy 年", "yyyy"),
    MONTH_DAY("MM 月 dd 日", "MMMM dd")
}
