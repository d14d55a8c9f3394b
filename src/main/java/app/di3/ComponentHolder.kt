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

}
