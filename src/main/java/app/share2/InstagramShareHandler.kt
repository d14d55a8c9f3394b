/*
 * Sends a song's image or video to the Instagram story composer through its ADD_TO_STORY action,
 * then records the share on the server and in analytics. The event name is fixed as
 * "export_to_instagram_story". Only visitSong is overridden.
 */
package app.share2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.display.SongItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ShareChooserReceiver

class InstagramShareHandler(eventTracker: AnalyticsTracker,
                            apiClient: ApiClient?,
                            val context: Context,
                            val uri: Uri,
                            val isVideo: Boolean,
                            val backgroundColor: String?) : ShareVisitor(eventTracker, apiClient, "export_to_instagram_story") {

    override fun visitSong(song: Song) {

        val intent = Intent(INSTAGRAM_ADD_TO_STORY_INTENT)
        // Video is passed as the intent's data with a video MIME type; an image instead goes in
        // extras, with an optional background colour.
        if (isVideo) {
            intent.setDataAndType(uri, "video/*")
        } else {
            intent.putExtra("source_application", "YOUR_SOURCE_APPLICATION_ID")
            intent.putExtra("interactive_asset_uri", uri)
            // A non-null colour is used for both the top and bottom background; with null, neither
            // extra is set.
            this.backgroundColor?.let {
                intent.putExtra("top_background_color", it)
                intent.putExtra("bottom_background_color", it)
            }
            intent.type = "image/png"
        }

        val instagramPkgName = "com.instagram.android"
        context.grantUriPermission(instagramPkgName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The resolve check keeps startActivity from throwing when no handler exists; context must
        // be an Activity for the cast to succeed.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            (context as Activity).startActivity(intent)
        }
        // These two calls run whether or not the story activity was started.
        shareItemOnServer(song, ShareChooserReceiver.ShareGateway.Instagram.gatewayName)
        trackShareEvent(SongItem(song).url, "InstagramStory")
    }

    companion object {
        private const val INSTAGRAM_ADD_TO_STORY_INTENT = "com.instagram.share.ADD_TO_STORY"
    }
}
