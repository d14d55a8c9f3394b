/*
 * Shares each kind of shareable item to Weibo through a ShareVisitor. Every visit method opens the
 * Weibo share flow with text and a cached image, reports the share to the server under the Weibo
 * gateway name, and then tracks an analytics event with the item's url and the label "weibo". The
 * visit for users is the one case that sends nothing to the server. shareToWeibo holds no state
 * between calls: it reads the app key, installs the SDK and builds a new handler and message each
 * time, all tied to the activity passed in.
 */
package app.share2

import android.app.Activity
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.display.FeedDisplay
import app.display.PlayableListItem
import app.display.SongItem
import app.display.UserItem
import app.support.getCachedImageUri
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.share.WbShareHandler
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
import com.lorvinix.lorvinix.utils.ShareChooserReceiver.ShareGateway

/**
 * The activity supplies the resources for the app key and is the context given to every Weibo SDK
 * object; "share_link" is passed to the ShareVisitor base.
 */
class WeiboShare(
    eventTracker: AnalyticsTracker,
    apiManager: ApiManager?,
    val activity: Activity
) : ShareVisitor(eventTracker, apiManager, "share_link") {

    /**
     * Feed visits take the tracked url from FeedDisplay. Publish album, song and playlist feeds
     * therefore track their item url, and the other feed kinds track the user's feed page url, or
     * an empty string if the feed has no user.
     */
    override fun visitPublishAlbumFeed(publishAlbumFeed: PublishAlbumFeed) {
        shareToWeibo(publishAlbumFeed)
        shareItemOnServer(publishAlbumFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(publishAlbumFeed).url, "weibo")
    }

    override fun visitVenueActivityFeed(venueActivityFeed: VenueActivityFeed) {
        shareToWeibo(venueActivityFeed)
        shareItemOnServer(venueActivityFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(venueActivityFeed).url, "weibo")
    }

    override fun visitImageFeed(imageFeed: ImageFeed) {
        shareToWeibo(imageFeed)
        shareItemOnServer(imageFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(imageFeed).url, "weibo")
    }

    override fun visitVideoFeed(videoFeed: VideoFeed) {
        shareToWeibo(videoFeed)
        shareItemOnServer(videoFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(videoFeed).url, "weibo")
    }

    override fun visitPublishSongFeed(publishSongFeed: PublishSongFeed) {
        shareToWeibo(publishSongFeed)
        shareItemOnServer(publishSongFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(publishSongFeed).url, "weibo")
    }

    override fun visitRepostSongFeed(repostSongFeed: RepostSongFeed) {
        shareToWeibo(repostSongFeed)
        shareItemOnServer(repostSongFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(repostSongFeed).url, "weibo")
    }

    override fun visitTextFeed(textFeed: TextFeed) {
        shareToWeibo(textFeed)
        shareItemOnServer(textFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(textFeed).url, "weibo")
    }

    override fun visitPublishPlaylistFeed(publishPlaylistFeed: PublishPlaylistFeed) {
        shareToWeibo(publishPlaylistFeed)
        shareItemOnServer(publishPlaylistFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(publishPlaylistFeed).url, "weibo")
    }

    override fun visitRepostAlbumFeed(repostAlbumFeed: RepostAlbumFeed) {
        shareToWeibo(repostAlbumFeed)
        shareItemOnServer(repostAlbumFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(repostAlbumFeed).url, "weibo")
    }

    override fun visitRepostPlaylistFeed(repostPlaylistFeed: RepostPlaylistFeed) {
        shareToWeibo(repostPlaylistFeed)
        shareItemOnServer(repostPlaylistFeed, ShareGateway.Weibo.gatewayName)
        trackShareEvent(FeedDisplay(repostPlaylistFeed).url, "weibo")
    }

    /**
     * Songs, albums and playlists track the url of a SongItem or PlayableListItem built from the
     * visited object.
     */
    override fun visitSong(song: Song) {
        shareToWeibo(song)
        shareItemOnServer(song, ShareGateway.Weibo.gatewayName)
        trackShareEvent(SongItem(song).url, "weibo")
    }

    override fun visitVenueActivity(venueActivity: VenueActivity) {
        shareToWeibo(venueActivity)
        shareItemOnServer(venueActivity, ShareGateway.Weibo.gatewayName)
        // The venue activity url is built here from its id, with a trailing slash, rather than
        // taken from a display object.
        trackShareEvent("https://www.music-share.example/venue/activities/${venueActivity.id}/", "weibo")
    }

    override fun visitAlbum(album: Album) {
        shareToWeibo(album)
        shareItemOnServer(album, ShareGateway.Weibo.gatewayName)
        trackShareEvent(PlayableListItem(album).url, "weibo")
    }

    override fun visitPlaylist(playlist: Playlist) {
        shareToWeibo(playlist)
        shareItemOnServer(playlist, ShareGateway.Weibo.gatewayName)
        trackShareEvent(PlayableListItem(playlist).url, "weibo")
    }

    /**
     * There is no shareItemOnServer call here, so sharing a user reaches only Weibo and the
     * analytics tracker.
     */
    override fun visitUser(user: User) {
        shareToWeibo(user)
        trackShareEvent(UserItem(user).url, "weibo")
    }

    /**
     * Reads both the post text and the link from the item's display model.
     */
    fun shareToWeibo(item: ShareableItem) {
        val display = item.shareableIemDisplayModel
        val appKey = activity.resources.getString(R.string.WEIBO_KEY)
        val redirectUrl: String = "http://www.sina.com"
        val scope: String = "email"

        // A new AuthInfo with the app key, the fixed redirect url and the email scope is built and
        // passed to WbSdk.install on every share.
        val ssoHandler = AuthInfo(activity, appKey, redirectUrl, scope)

        WbSdk.install(activity, ssoHandler)
        // Step1: Create the WbShareHandler
        val mWbShareHandler = WbShareHandler(activity)

        // Step2: Initialize the WbShareHandler object.
        mWbShareHandler.registerApp()

        // Step3: Initialize the WeiboMultiMessage object
        val message = WeiboMultiMessage()

        // Step4.1: Initialize the TextObject instance and set values.
        val text = TextObject()

        // Step4.2: Initialize the ImageObject instance and set values
        val localImage = ImageObject()
        // The post text is the display text, one space, then the url, so a FeedDisplay for a feed
        // with no user ends in a trailing space.
        text.text = display.getDisplayText(activity) + " " + display.url

        // Step5: set text and image object.
        val uri = item.getCachedImageUri()
        // A null cached image uri leaves imagePath null, while the image object is still attached
        // to the message.
        localImage.imagePath = uri?.path
        message.textObject = text
        message.imageObject = localImage

        // Step6: To call the share function.
        mWbShareHandler.shareMessage(message, false)
    }
}
