/*
 * Accepts a URI when HttpUrlParser either reports it as supported or finds its host valid. The API
 * manager is only passed to ApiManagerHolder.
 */
package app.uri2

import android.net.Uri
import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.HttpUrlParser

class UriMatcher(api: ApiManager) : ApiManagerHolder(api), UriPredicate {

    override fun isSupported(uri: Uri): Boolean {
        return HttpUrlParser.isSupportedUri(uri) ||
            HttpUrlParser.isHostValid(uri)
    }
}
