/*
 * Holds an ApiManager through ApiManagerHolder, plus a lateinit AppPreferences binding that
 * callers must set before reading.
 */
package app.binding2

import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.AppPreferences

internal class SessionHolder(apiManager: ApiManager) : ApiManagerHolder(apiManager) {

    lateinit var binding: AppPreferences

}
