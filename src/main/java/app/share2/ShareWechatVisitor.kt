/*
 * Shares feeds, songs, albums, playlists, venue activities and users to WeChat as web page
 * messages. Each visit method runs the same steps in order. sendToWechat builds and sends the
 * message, and shareItemOnServer reports the share with the Wechat gateway name. trackShareEvent
 * then logs the item's URL under the fixed event name "share_link", with destination
 * "wechat_session" or "wechat_moment". The sharingWay given at construction fixes both the WeChat
 * scene and that destination string for the object's whole life. Feed kinds not overridden here
 * fall back to the base class's do-nothing visits.
 */
package app.share2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.display.FeedDisplay
import app.display.PlayableListItem
import app.display.SongItem
import app.display.UserItem
import app.logging.AppLog
import app.support.getCachedImageUri
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.ImageFeed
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.IOException

class ShareWechatVisitor(
    eventTracker: AnalyticsTracker,
    shareDependencies: ApiManager?,
    val activity: Activity,
    val sharingWay: ShareScene
) : ShareVisitor(eventTracker, shareDependencies, "share_link") {
    /**
     * Computed once when the object is built; Session maps to the SDK's chat scene and Moment to
     * its timeline scene, and the when covers both ShareScene values.
     */
    val scene: Int =
            when (sharingWay) {
                ShareScene.Session -> SendMessageToWX.Req.WXSceneSession
                ShareScene.Moment -> SendMessageToWX.Req.WXSceneTimeline
            }

    /**
     * Each feed visit builds a FeedDisplay only to get the URL for analytics; the message itself
     * takes its URL from the item's own display model inside sendToWechat.
     */
    override fun visitPublishAlbumFeed(publishAlbumFeed: PublishAlbumFeed) {
        sendToWechat(publishAlbumFeed)
        shareItemOnServer(publishAlbumFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(publishAlbumFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitVenueActivityFeed(venueActivityFeed: VenueActivityFeed) {
        sendToWechat(venueActivityFeed)
        shareItemOnServer(venueActivityFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(venueActivityFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitImageFeed(imageFeed: ImageFeed) {
        sendToWechat(imageFeed)
        shareItemOnServer(imageFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(imageFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitVideoFeed(videoFeed: VideoFeed) {
            sendToWechat(videoFeed)
            shareItemOnServer(videoFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
            trackShareEvent(FeedDisplay(videoFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitPublishSongFeed(publishSongFeed: PublishSongFeed) {
        sendToWechat(publishSongFeed)
        shareItemOnServer(publishSongFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(publishSongFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitRepostSongFeed(repostSongFeed: RepostSongFeed) {
        sendToWechat(repostSongFeed)
        shareItemOnServer(repostSongFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(repostSongFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitTextFeed(textFeed: TextFeed) {
        sendToWechat(textFeed)
        shareItemOnServer(textFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(textFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitPublishPlaylistFeed(publishPlaylistFeed: PublishPlaylistFeed) {
        sendToWechat(publishPlaylistFeed)
        shareItemOnServer(publishPlaylistFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(publishPlaylistFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitRepostAlbumFeed(repostAlbumFeed: RepostAlbumFeed) {
        sendToWechat(repostAlbumFeed)
        shareItemOnServer(repostAlbumFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(repostAlbumFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitRepostPlaylistFeed(repostPlaylistFeed: RepostPlaylistFeed) {
        sendToWechat(repostPlaylistFeed)
        shareItemOnServer(repostPlaylistFeed, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(FeedDisplay(repostPlaylistFeed).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitSong(song: Song) {
        sendToWechat(song)
        shareItemOnServer(song, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(SongItem(song).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    /**
     * The tracked URL comes from a fixed template with the activity id appended, not from a
     * display model as in the other visits.
     */
    override fun visitVenueActivity(venueActivity: VenueActivity) {
        sendToWechat(venueActivity)
        shareItemOnServer(venueActivity, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent("https://www.tunehub.example/venue/activities/${venueActivity.id}/", if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitAlbum(album: Album) {
        sendToWechat(album)
        shareItemOnServer(album, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(PlayableListItem(album).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    override fun visitPlaylist(playlist: Playlist) {
        sendToWechat(playlist)
        shareItemOnServer(playlist, ShareChooserReceiver.ShareGateway.Wechat.gatewayName)
        trackShareEvent(PlayableListItem(playlist).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    /**
     * Users are sent and tracked but not reported to the server, unlike every other visit in this
     * class.
     */
    override fun visitUser(user: User) {
        sendToWechat(user)
        trackShareEvent(UserItem(user).url, if (sharingWay == ShareScene.Session) "wechat_session" else "wechat_moment")
    }

    // Sends the item to WeChat as a web page message with a thumbnail
    fun sendToWechat(item: ShareableItem) {
        // The item's display model supplies both the page URL and, through getDisplayText with the
        // activity, the message title.
        val itemModel = item.shareableIemDisplayModel
        val webpage = WXWebpageObject().apply {
            webpageUrl = itemModel.url
        }
        val msg = WXMediaMessage(webpage).apply {
            title = itemModel.getDisplayText(activity)
        }

        // A non-null cached image URI selects the thumbnail source; null means nothing is cached,
        // so the launcher icon is used instead.
        val imageUri = item.getCachedImageUri()

        if (imageUri != null) {
            try {
                // The bitmap is loaded through the content resolver and forced to 155 by 155
                // pixels without filtering, ignoring aspect ratio, so a 600 by 400 image is
                // squashed to a square. On IOException the message goes out with no thumbnail and
                // only a debug log.
                msg.setThumbImage(Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri), 155, 155, false))
            } catch (e: IOException) {
                AppLog.debugAll(TAG, "fetching cached image: $e", null)
            }
        } else {
            // The safe cast yields null when the launcher drawable is not a BitmapDrawable, and
            // that null is what gets passed as the thumbnail.
            msg.setThumbImage((ContextCompat.getDrawable(activity, R.drawable.ic_launcher_108) as? BitmapDrawable)?.bitmap)
        }

        val req = SendMessageToWX.Req().apply {
            transaction = "tunehub.example"
            message = msg
            // Qualified with the outer class because inside apply a bare scene would resolve to
            // the request's own field and assign it to itself.
            scene = this@ShareWechatVisitor.scene
        }

        // The app id is read from resources, and a new API object is created and registered with
        // it on every call, before the request is sent.
        val appId = activity.resources.getString(R.string.wechat_appId)
        val api = WXAPIFactory.createWXAPI(activity, appId)
        api.registerApp(appId)
        api.sendReq(req)
    }

    companion object {
        /**
         * Tag for the debug log written when loading a cached thumbnail fails.
         */
        private const val TAG = "ShareWechatVisitor"
    }
}
