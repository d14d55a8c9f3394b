package app.util.time

/**
 * The current time as list rows use it: [now] gives a timestamp that tells rows made at
 * different moments apart.
 */
object TimeUtils {

    /** The current time, from year to milliseconds, as [DateUtils2.currentTimestamp] gives it. */
    fun now(): String = DateUtils2.currentTimestamp()
}
