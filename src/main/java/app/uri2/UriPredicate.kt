/*
 * A single-method check of whether an Android Uri is handled.
 */
package app.uri2

import android.net.Uri

interface UriPredicate {
    fun isSupported(uri: Uri): Boolean
}
