/*
 * Shares items as text through the system chooser, using the Link gateway and the event name
 * "share_link". Every visit except song just calls shareItem, which builds text from the item's
 * display model. Scheduled songs take their own path, with text built from SongItem.
 * visitUndefinedFeed and visitPollFeed are not overridden here, so they keep ShareVisitor's
 * behaviour. Both paths attach a broadcast PendingIntent for ShareChooserReceiver to the chooser.
 */
package app.share2

import android.content.Context
import android.content.Intent
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.display.SongItem
import app.support.ComponentType
import app.support.PendingIntentFactory
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.RepostAlbumFeed
import com.lorvinix.lorvinix.model.domain.RepostPlaylistFeed
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.ShareableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.utils.ShareChooserReceiver

class LinkShareHandler(eventTracker: AnalyticsTracker,
                       apiClient: ApiClient?,
                       val context: Context) : ShareVisitor(eventTracker, apiClient, "share_link") {


    override fun visitSong(song: Song) {
        // Only scheduled songs skip shareItem; their text comes from SongItem's subtitle and URL,
        // not the display model.
        if (song.isSchedule) {
            val shareIntent = Intent(context, ShareChooserReceiver::class.java)
            shareIntent.putExtra("SHARE_TYPE", song.type)
            shareIntent.putExtra("SHARE_ID", song.id)
            shareIntent.putExtra("SHARE_GATEWAY", ShareChooserReceiver.ShareGateway.Link.gatewayName)
            val songItem = SongItem(song)
            shareIntent.putExtra("SHARE_URL", songItem.url)
            shareIntent.putExtra("SHARE_EVENT", sharingEventName)

            val pendingIntent = PendingIntentFactory.create(
                    ComponentType.Broadcast,
                    context,
                    1122,
                    shareIntent)
            val msgShareTitle = context.resources.getString(R.string.share_text)
            val emailSubject = context.resources.getString(R.string.action_share)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            // With subtitle "A", message "Listen" and URL "u", the text is "A Listen u": subtitle,
            // share message and URL, separated by spaces.
            val emailContent = context.resources.getString(R.string.share_lorvinix_msg) + " " + songItem.url
            sendIntent.putExtra(Intent.EXTRA_TEXT, songItem.subtitle + " " + emailContent)
            sendIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(sendIntent, msgShareTitle, pendingIntent.intentSender))
        } else {
            shareItem(song)
        }
    }

    override fun visitVenueActivity(venueActivity: VenueActivity) {
        shareItem(venueActivity)
    }

    override fun visitAlbum(album: Album) {
        shareItem(album)
    }

    override fun visitPlaylist(playlist: Playlist) {
        shareItem(playlist)
    }

    override fun visitUser(user: User) {
        shareItem(user)
    }


    override fun visitPublishAlbumFeed(publishAlbumFeed: PublishAlbumFeed) {
        shareItem(publishAlbumFeed)
    }

    override fun visitVenueActivityFeed(venueActivityFeed: VenueActivityFeed) {
        shareItem(venueActivityFeed)
    }

    override fun visitMerchandiseFeed(merchandiseFeed: MerchandiseFeed) {
        shareItem(merchandiseFeed)
    }

    override fun visitDrawFeed(drawFeed: DrawFeed) {
        shareItem(drawFeed)
    }

    override fun visitImageFeed(imageFeed: ImageFeed) {
        shareItem(imageFeed)
    }

    override fun visitVideoFeed(videoFeed: VideoFeed) {
        shareItem(videoFeed)
    }

    override fun visitPublishSongFeed(publishSongFeed: PublishSongFeed) {
        shareItem(publishSongFeed)
    }

    override fun visitRepostSongFeed(repostSongFeed: RepostSongFeed) {
        shareItem(repostSongFeed)
    }

    override fun visitLiveAudioFeed(liveAudioFeed: LiveAudioFeed) {
        shareItem(liveAudioFeed)
    }

    override fun visitTextFeed(textFeed: TextFeed) {
        shareItem(textFeed)
    }

    override fun visitPublishPlaylistFeed(publishPlaylistFeed: PublishPlaylistFeed) {
        shareItem(publishPlaylistFeed)
    }

    override fun visitRepostAlbumFeed(repostAlbumFeed: RepostAlbumFeed) {
        shareItem(repostAlbumFeed)
    }

    override fun visitRepostPlaylistFeed(playlist: RepostPlaylistFeed) {
        shareItem(playlist)
    }


    /**
     * Public, so it can be called with any ShareableItem, not only through a visit method. Every
     * call builds a fresh receiver intent and chooser and starts it at once.
     */
    fun shareItem(item: ShareableItem) {
        val shareIntent = Intent(context, ShareChooserReceiver::class.java)
        shareIntent.putExtra("SHARE_TYPE", item.type)
        shareIntent.putExtra("SHARE_ID", item.id)
        shareIntent.putExtra("SHARE_GATEWAY", ShareChooserReceiver.ShareGateway.Link.gatewayName)
        // The URL comes from the item's display model, the same one used in the text below, so the
        // tracked URL and the shared URL match.
        shareIntent.putExtra("SHARE_URL", item.shareableIemDisplayModel.url)
        shareIntent.putExtra("SHARE_EVENT", sharingEventName)

        val pendingIntent = PendingIntentFactory.create(
                ComponentType.Broadcast,
                context,
                1122,
                shareIntent)

        val msgShareTitle = context.resources.getString(R.string.share_text)
        val emailSubject = context.resources.getString(R.string.action_share)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        // trimIndent drops the blank first and last lines and the shared indent, so display text
        // "T" and URL "u" give "T\nu": two lines with no leading spaces.
        val emailContent = """
            ${item.shareableIemDisplayModel.getDisplayText(context)}
            ${item.shareableIemDisplayModel.url}
            """.trimIndent()

        sendIntent.putExtra(Intent.EXTRA_TEXT, emailContent)
        sendIntent.type = "text/plain"
        // The IntentSender reports the chosen target to ShareChooserReceiver; the chooser title
        // and the subject are separate string resources.
        context.startActivity(Intent.createChooser(sendIntent, msgShareTitle, pendingIntent.intentSender))
    }
}
