/*
 * Holds a remaining span as whole days, hours and minutes.
 */
package app.util.time

data class RemainTime(
        val days: Int,
        val hours: Int,
        val minutes: Int,
)
