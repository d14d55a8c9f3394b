package playback

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Button of the dialog that tells a members-only song can't be exported. [kind] names the button
 * it serves (1: "already subscribed"); a tap opens the fan club page of the song's artist, where
 * the membership is shown and can be taken. A song without an artist username opens nothing.
 */
class SongDialogClickListener(
    private val song: Song,
    private val activity: ExportVideoActivity,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val username = song.user?.username ?: return
        HybridWebViewActivity.start(activity, HybridWebViewActivity.buildLorderioUrl(username))
    }
}
