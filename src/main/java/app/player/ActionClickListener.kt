/*
 * Dialog click handler that picks its action by kind and ignores which button was pressed. Kind 0
 * treats target as a PlaybackManager and extra as a list of song ids to start. Any other kind
 * treats target as a Song and extra as an ExportVideoActivity. It opens the uploader's web page
 * when a username exists, and finishes the activity in either case.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

class ActionClickListener(
    private val target: Any,
    private val extra: Any?,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, v: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as PlaybackManager).startSongIds(extra as List<String>)
            }
            else -> {
                val song = target as Song
                val activity = extra as ExportVideoActivity
                song.user?.username?.let { username ->
                    HybridWebViewActivity.UrlBuilder.start(activity, HybridWebViewActivity.UrlBuilder.buildLorderioUrl(username))
                }
                activity.finish()
            }
        }
    }
}
