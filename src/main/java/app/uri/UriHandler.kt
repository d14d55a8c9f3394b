/*
 * Callbacks for handling a URI as a suspend call and for dismiss, open and close events.
 */
package app.uri

import android.net.Uri

interface UriHandler {
  suspend fun handleUri(uri: Uri)
  fun onDismiss()
  fun onUriOpened(uri: Uri)
  fun onUriClosed(uri: Uri)
}
