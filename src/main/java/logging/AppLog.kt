package logging

import android.util.Log

/**
 * The app's logger: writes to logcat under the caller's tag. [log] and [errorAll] write at error
 * level, [info] at info level and [debugAll] at debug level; a throwable, when given, is logged
 * with its stack trace.
 */
object AppLog {

    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debugAll(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun errorAll(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
