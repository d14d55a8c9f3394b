/*
 * Operations the player presenter exposes beyond the Lifecycle2 lifecycle.
 */
package app.playback3

import android.net.Uri
import app.mvp.Lifecycle2

interface PlayerView : Lifecycle2 {
  fun handleUri(uri: Uri): Boolean
  fun observeStateChanges()
  fun notifyActive()
  fun refreshCurrentUser()
  fun release()
  fun stop()
}
