/*
 * Lists date and time pattern strings, from full timestamps down to single fields.
 */
package app.util.time

/**
 * 時間顯示格式
 */
// 日期時間格式定義(yyyy代表year年，MM代表month月,dd代表day日,HH代表24小時,mm代表min,ss代表second)
enum class DatePattern(val pattern: String) {
    FULL_DATE("yyyy-MM-dd"),
    FULL_DATE_HOUR_MIN("yyyy-MM-dd HH:mm"),
    FULL_DATE_FULL_TIME("yyyy-MM-dd HH:mm:ss"),
    /**
     * The full-width brackets are not pattern letters, so they print as they are.
     */
    MONTH_DAY_WEEKDAY("MM-dd（EEE）"),
    HOUR_MIN("HH:mm"),
    YEAR("yyyy"),
    MONTH("MM"),
    DAY("dd"),
    WEEKDAY("EEE")
}
