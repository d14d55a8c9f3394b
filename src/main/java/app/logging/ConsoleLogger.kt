/*
 * Prints log entries to standard output as "timestamp level/tag: message", using a one-letter
 * level. Any attached throwable's stack trace follows on standard error.
 */
package app.logging

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ConsoleLogger: Logger {
    /**
     * Local time with millisecond precision and no zone.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    /**
     * For example, format("W", "Net", "timeout") returns the timestamp followed by " W/Net:
     * timeout".
     */
    private fun format(level: String, tag: String, message: String): String {
        val timestamp = LocalDateTime.now().format(formatter)
        return "$timestamp $level/$tag: $message"
    }
    override fun debug(tag: String, message: String, error: Throwable?) {
        val logEntry = format("D", tag, message)
        println(logEntry)
        // A null error prints only the line.
        error?.printStackTrace()
    }

    override fun info(tag: String, message: String, error: Throwable?) {
        val logEntry = format("I", tag, message)
        println(logEntry)
        error?.printStackTrace()
    }

    override fun warn(tag: String, message: String, error: Throwable?) {
        val logEntry = format("W", tag, message)
        println(logEntry)
        error?.printStackTrace()
    }

    override fun error(tag: String, message: String, error: Throwable?) {
        val logEntry = format("E", tag, message)
        println(logEntry)
        error?.printStackTrace()
    }
}
