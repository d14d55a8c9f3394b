/*
 * Shares a song as a PNG image through the system chooser. The chooser carries an IntentSender for
 * a broadcast to ShareChooserReceiver, holding the song's type, id, gateway name, URL and event
 * name, so the receiver learns when a target is picked. Only visitSong is overridden; every other
 * visit keeps ShareVisitor's behaviour.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.display.SongItem
import app.support.ComponentType
import app.support.PendingIntentFactory
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ShareChooserReceiver

class ImageShareHandler(eventTracker: AnalyticsTracker,
                        apiClient: ApiClient?,
                        sharingEventName: String,
                        val context: Context,
                        val imageUri: Uri) : ShareVisitor(eventTracker, apiClient, sharingEventName) {

    override fun visitSong(song: Song) {
        val shareIntent = Intent(context, ShareChooserReceiver::class.java)
        shareIntent.putExtra("SHARE_TYPE", song.type)
        shareIntent.putExtra("SHARE_ID", song.id)
        shareIntent.putExtra("SHARE_GATEWAY", ShareChooserReceiver.ShareGateway.Video.gatewayName)
        shareIntent.putExtra("SHARE_URL", SongItem(song).url)
        shareIntent.putExtra("SHARE_EVENT", sharingEventName)

        // The broadcast PendingIntent wraps shareIntent; its extras are what ShareChooserReceiver
        // gets once a target is chosen.
        val pendingIntent = PendingIntentFactory.create(
                ComponentType.Broadcast,
                context,
                1122,
                shareIntent)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // Assigning flags replaces any flags set earlier, leaving only read permission on the
        // stream.
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        sendIntent.type = "image/png"
        val sendChooserIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_text), pendingIntent.intentSender)

        val resInfoList = context.packageManager.queryIntentActivities(sendChooserIntent,
                PackageManager.MATCH_DEFAULT_ONLY)

        // Read access on imageUri is granted to every package that resolves for the chooser intent
        // before it starts.
        for (resolveInfo in resInfoList) {
            context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(sendChooserIntent)
    }
}
