/*
 * Sends each log call to every Logger in loggers, in list order. The list is empty at first, so
 * calls do nothing until it is assigned. The short names and the instance and DEFAULT properties
 * all forward to the *All methods.
 */
package app.logging

object LogDispatcher {
    /**
     * Read-only list: change which loggers are used by assigning a new list.
     */
    var loggers = listOf<Logger>()

    /** The dispatcher, for Java callers and for the dispatcher-first warnAll form. */
    @JvmField
    val instance: LogDispatcher = this

    @JvmStatic
    val DEFAULT: LogDispatcher
        get() = this

    /** Short form of debugAll. */
    @JvmStatic
    fun d(tag: String, message: String, error: Throwable?) = debugAll(tag, message, error)

    /**
     * Forwards to the given dispatcher, which can only be this object.
     */
    fun warnAll(dispatcher: LogDispatcher, tag: String, message: String) = dispatcher.warnAll(tag, message)

    fun info(tag: String, message: String) {
        infoAll(tag, message)

    }

    fun debug(tag: String, message: String) {
        debugAll(tag, message)

    }

    fun error(tag: String, message: String) {
        errorAll(tag, message)
    }

    fun warn(tag: String, message: String) {
        warnAll(tag, message)

    }

    @JvmStatic
    @JvmOverloads
    fun debugAll(tag: String, message: String, e: Throwable? = null) {
        for (logger in loggers) {
            logger.debug(tag, message, e)
        }
    }

    /**
     * Always passes a null throwable.
     */
    fun infoAll(tag: String, message: String) {
        for (logger in loggers) {
            logger.info(tag, message, null)
        }
    }

    fun warnAll(tag: String, message: String) {
        for (logger in loggers) {
            logger.warn(tag, message, null)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun errorAll(tag: String, message: String, e: Throwable? = null) {
        for (logger in loggers) {
            // Only errorAll catches a logger's exception, so the remaining loggers still receive
            // the entry; in the other methods an exception ends the loop.
            try {
                logger.error(tag, message, e)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
        }
    }


}
