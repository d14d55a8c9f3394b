/*
 * Reads and writes LocalDate values for Gson as JSON strings. Reading tries a full ISO date first.
 * It then falls back to partial forms (year only, year-month, month-day), filling the missing
 * parts from today's date. Blank or unreadable text yields null rather than an error.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeParseException

class LocalDateTypeAdapter : TypeAdapter<LocalDate?>() {

    @Throws(IOException::class)
    override fun read(input: JsonReader): LocalDate? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        val source = input.nextString()

        if (source.isBlank()) return null

        // Collapses a double dash and strips dashes at the edges so partial forms fit the patterns
        // below, e.g. "--05-14" becomes "-05-14" and then "05-14".
        val dateFormat = source.replace("--", "-").trim('-')
        val now = LocalDate.now()

        var localDate: LocalDate?
        try {
            // The untouched source is tried first; dateFormat is consulted only when this parse
            // throws.
            localDate = LocalDate.parse(source)
        } catch (e: DateTimeParseException) {
            localDate = null
            try {
                if (dateFormat.matches(Regex("\\d{4}"))) {
                    // Today's month and day fill the gaps; on Feb 29 a non-leap year gets Feb 28.
                    localDate = now.withYear(dateFormat.toInt())
                } else if (dateFormat.matches(Regex("\\d{4}-\\d{2}"))) {
                    val split = dateFormat.split("-").map { it.toInt() }
                    val firstOfMonth = LocalDate.of(split[0], split[1], 1)
                    // Keeps today's day of month but clamps it to the month's length, e.g. on the
                    // 31st "2023-02" gives 2023-02-28.
                    localDate = firstOfMonth.withDayOfMonth(minOf(now.dayOfMonth, firstOfMonth.lengthOfMonth()))
                } else if (dateFormat.matches(Regex("\\d{2}-\\d{2}"))) {
                    val split = dateFormat.split("-").map { it.toInt() }
                    // An impossible month-day, such as "02-29" in a non-leap year, throws here and
                    // is swallowed, so the result stays null.
                    localDate = LocalDate.of(now.year, split[0], split[1])
                }
            } catch (e: Exception) {
                // do nothing
            }
        }

        return localDate
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            // LocalDate.toString gives ISO text such as "2024-03-05", which the first parse in
            // read accepts.
            out.value(value.toString())
        }
    }
}
