package app.logging

/**
 * Every level takes an optional error; null means only the message is logged.
 */
interface Logger {
    fun debug(tag:String , message:String, error: Throwable?)
    fun info(tag:String , message:String, error: Throwable?)
    fun warn(tag:String , message:String, error: Throwable?)
    fun error(tag:String, message: String, error: Throwable?)

    /** Logging through the Logger type itself goes to every registered logger. */
    companion object {
        fun debugAll(tag: String, message: String, error: Throwable?) =
            LogDispatcher.debugAll(tag, message, error)
    }
}
