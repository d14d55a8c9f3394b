package app.logging

/**
 * The app's log entry point: every call goes to LogDispatcher, which hands the message to each
 * registered Logger. The short forms d and e are debug and error.
 */
object AppLog {

    /** The dispatcher itself, for callers that name it through AppLog. */
    @JvmField
    val LogDispatcher = app.logging.LogDispatcher

    /** This logger, for callers that take it as a value. */
    @JvmStatic
    val instance: AppLog
        get() = this

    @JvmField
    val logger: AppLog = this

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, error: Throwable? = null) = debugAll(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, error: Throwable? = null) = errorAll(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun debugAll(tag: String, message: String, error: Throwable? = null) =
        app.logging.LogDispatcher.debugAll(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun errorAll(tag: String, message: String, error: Throwable? = null) =
        app.logging.LogDispatcher.errorAll(tag, message, error)

    @JvmStatic
    fun info(tag: String, message: String) = app.logging.LogDispatcher.infoAll(tag, message)

    @JvmStatic
    fun error(tag: String, message: String) = errorAll(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) = debugAll(tag, message)

    /** Logs a caught throwable at debug level, tagged with its class name. */
    @JvmStatic
    fun debug(error: Throwable) = debugAll(error.javaClass.simpleName, error.message.orEmpty(), error)

    /** Logs at debug level through the given logger. */
    @JvmStatic
    fun log(logger: AppLog, tag: String, message: String) = logger.debugAll(tag, message)
}
