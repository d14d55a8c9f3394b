/*
 * Converts java.util.Date to and from JSON strings for Gson, and maps JSON null to null in both
 * directions. Writing uses a per-thread SimpleDateFormat with an ISO 8601 style pattern. Reading
 * tries the US medium date-time style first and then that same pattern, and turns a double failure
 * into JsonSyntaxException.
 */
package com.lorvinix.lorvinix.model.entity.deserializer

import android.os.Build
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTypeAdapter : TypeAdapter<Date>() {

    override fun read(reader: JsonReader?): Date? {
        if (reader != null && reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return deserializeToDate(reader?.nextString())
    }

    @Synchronized
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            val dateFormatAsString = getDateFormat().format(value)
            out.value(dateFormatAsString)
        }
    }

    /**
     * Tries the US medium date-time format first, then falls back to the ISO 8601 pattern.
     */
    @Synchronized
    private fun deserializeToDate(json: String?) = try {
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US).parse(json)
    } catch (ignored: ParseException) {
        try {
            parseToDate(json)
        } catch (e: ParseException) {
            throw JsonSyntaxException(json, e)
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread builds one instance on its first call,
     * stores it in the ThreadLocal and reuses it after that.
     */
    private fun getDateFormat() = local.get() ?: run {
        // Pattern letter X, which reads ISO offsets such as Z or +01:00, needs Android N; earlier
        // releases use Z, which expects offsets like +0000.
        val dateFormatPattern = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            "yyyy-MM-dd'T'HH:mm:ssX"
        } else {
            "yyyy-MM-dd'T'HH:mm:ssZ"
        }
        val format = SimpleDateFormat(dateFormatPattern, Locale.US)

        local.set(format)

        format
    }

    private fun parseToDate(dateString: String?) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        dateString?.let { getDateFormat().parse(it) }
    } else {
        // The pre-N pattern cannot read a literal trailing Z, so that suffix is rewritten to +0000
        // first; a null string throws here.
        getDateFormat().parse(dateString!!.replace(Regex("Z$"), "+0000"))
    }

    companion object {
        private var local = ThreadLocal<SimpleDateFormat>()
    }
}
