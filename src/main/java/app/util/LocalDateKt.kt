/*
 * Formats a date with the pattern string held by the given DatePattern.
 */
package app.util

import app.util.time.DatePattern
import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.formatDate(format: DatePattern): String {
    val formatter = DateTimeFormatter.ofPattern(format.pattern)
    return this.format(formatter)
}
