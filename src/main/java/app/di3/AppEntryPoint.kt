/*
 * Hilt entry point on the singleton component; ComponentHolder falls back to it for the context
 * and session when its own fields are null.
 */
package app.di3

import android.content.Context
import app.blocklist.MuteListManager
import app.core.SessionManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {

    fun getContext(): Context

    fun getPreferences(): MuteListManager

    fun getRepository(): SessionManager

}
