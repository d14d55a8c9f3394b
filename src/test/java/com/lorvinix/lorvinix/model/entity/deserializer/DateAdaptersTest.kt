/*
 * Checks how a Gson built with only the two date adapters reads JSON strings. A Date string with a
 * zone offset becomes the same instant as its UTC form, JSON null stays null, and unreadable text
 * throws. A LocalDate string may leave out its year or day, which are then taken from today, and
 * text it cannot read comes back as null instead of an error.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Date

/** The API's dates, read by the two adapters that the app's Gson registers first. */
@RunWith(RobolectricTestRunner::class)
class DateAdaptersTest {
    /**
     * Only the Date and LocalDate adapters are registered, so every fromJson call below goes
     * through one of them.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter())
        .create()

    @Test
    fun isoDateTimesWithZoneParseToTheSameInstant() {
        val utc = gson.fromJson("\"2024-03-05T10:20:30Z\"", Date::class.java)
        // 2024-03-05 is 64 days after 2024-01-01 (epoch second 1704067200), which gives
        // 1709596800; adding 10:20:30 (37230 s) gives 1709634030 s, shown here in milliseconds.
        assertEquals(1709634030000L, utc.time)
        // 18:20:30 at +08:00 is 10:20:30 UTC, so the two Dates must be equal.
        assertEquals(utc, gson.fromJson("\"2024-03-05T18:20:30+08:00\"", Date::class.java))
        assertNull(gson.fromJson("null", Date::class.java))
    }

    @Test(expected = JsonSyntaxException::class)
    fun anUnreadableDateIsAnError() {
        // Date text that cannot be parsed must raise JsonSyntaxException, not return null.
        gson.fromJson("\"next tuesday\"", Date::class.java)
    }

    @Test
    fun partialLocalDatesAreFilledFromToday() {
        val today = LocalDate.now()
        assertEquals(LocalDate.of(2020, 5, 17), gson.fromJson("\"2020-05-17\"", LocalDate::class.java))
        // The day is missing, so it is filled from today's day of month.
        assertEquals(LocalDate.of(2020, 5, today.dayOfMonth), gson.fromJson("\"2020--05-\"", LocalDate::class.java))
        // The year is missing, so it is filled from today's year.
        assertEquals(LocalDate.of(today.year, 12, 24), gson.fromJson("\"12-24\"", LocalDate::class.java))
        // Unlike the Date adapter, unreadable LocalDate text gives null.
        assertNull(gson.fromJson("\"soon\"", LocalDate::class.java))
    }
}
