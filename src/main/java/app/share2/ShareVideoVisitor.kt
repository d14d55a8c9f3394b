/*
 * Shares a song's video through the system share sheet. visitSong first builds a broadcast
 * PendingIntent aimed at ShareChooserReceiver that carries the song's type, id, gateway name, URL
 * and event name. It then builds an ACTION_SEND intent with the video stream and a caption, and
 * passes both to a chooser so that the receiver learns which target the user picks.
 */
package app.share2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.display.SongItem
import app.support.ComponentType
import app.support.PendingIntentFactory
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ShareChooserReceiver

class ShareVideoVisitor(
    eventTracker: AnalyticsTracker,
    shareDependencies: ApiManager?,
    sharingEventName: String,
    val context: Context,
    val videoUri: Uri
) : ShareVisitor(eventTracker, shareDependencies, sharingEventName) {

    override fun visitSong(song: Song) {
        val songModel = SongItem(song)
        val context = context

        // set up share chooser intent here
        val intent = Intent(context, ShareChooserReceiver::class.java)
        intent.putExtra("SHARE_TYPE", song.type)
        intent.putExtra("SHARE_ID", song.id)
        intent.putExtra("SHARE_GATEWAY", ShareChooserReceiver.ShareGateway.Video.gatewayName)
        intent.putExtra("SHARE_URL", songModel.url)
        intent.putExtra("SHARE_EVENT", sharingEventName)

        // Request code 1122 with a Broadcast component; the chooser fires this sender only after
        // the user has chosen a target.
        val pendingIntent = PendingIntentFactory.createPendingIntent(
            ComponentType.Broadcast,
            context,
            1122,
            intent
        )

        // Set up video share intent here
        val url = songModel.url
        val shareIntentSend = Intent(Intent.ACTION_SEND)
        val hashtag = "#" + context.getString(R.string.hashtag)
        // For subtitle "Artist", title "Track" and hashtag string "tag", text is "Artist - Track
        // #tag ", and the EXTRA_TEXT below becomes that, a newline, then the URL.
        val text = songModel.subtitle + " - " + songModel.title + " $hashtag "
        shareIntentSend.setType("video/*")
        shareIntentSend.putExtra(Intent.EXTRA_STREAM, videoUri)
        // Assigning flags replaces any flags set earlier, so the read-URI grant has to be added
        // after this line or it would be cleared.
        shareIntentSend.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Let the receiving app read the video URI.
        shareIntentSend.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        shareIntentSend.putExtra(Intent.EXTRA_TEXT, "$text\n$url")

        // Combine share intents to keep track of share choice
        val chooserIntent = Intent.createChooser(
            shareIntentSend,
            context.getString(R.string.share_with),
            pendingIntent.intentSender
        )

        context.startActivity(chooserIntent)
    }
}
