package app.di3

import android.content.Context
import app.blocklist.MuteListManager
import app.core.SessionManager

/**
 * All fields start null; nothing in this object assigns them.
 */
object ComponentHolder {

    var appContext: Context? = null
    var entryPoint: AppEntryPoint? = null

    var repository: SessionManager? = null
    var preferences: MuteListManager? = null

    /** The application context, from appContext or else from the application's entry point. */
    val applicationContext: Context
        get() = checkNotNull(appContext ?: entryPoint?.getContext()) { "The application has not set its context" }

    /** The session of the signed-in user, from repository or else from the entry point. */
    val currentUserManager: SessionManager
        get() = checkNotNull(repository ?: entryPoint?.getRepository()) { "The application has not set its session" }

}
