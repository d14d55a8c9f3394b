/*
 * Adapts a Feed for display and sharing. Nullable flags become booleans with null read as false,
 * counts are formatted once, and the share url, share text and detail line are derived on demand.
 * Type names come from visiting the feed with FeedLabelResIds or FeedTitleResIds, which give a
 * string resource id or null.
 */
package app.display

import android.content.Context
import android.net.Uri
import app.core.concat
import app.feed.resource.FeedLabelResIds
import app.feed.resource.FeedTitleResIds
import app.support.AppHelper.formatCount
import app.util.getRelativeOrFullDate
import app.util.joinWithBullets
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed

class FeedDisplay(val feed: Feed) : ShareableItemDisplayModel {

    val nickname = feed.user?.profile?.nickname ?: ""
    val onTop = feed.onTop == true
    val blocked = feed.isBlocked == true
    val isLiked = feed.isLike == true
    val edited = feed.isEdited == true

    val likeCount = feed.likeCount ?: 0
    val likeCountText = formatCount(likeCount)
    val commentCountText = formatCount(feed.commentCount)

    /**
     * Recomputed on each read. It is empty when the feed has no user, and item-specific for
     * publish song, playlist and album feeds (empty if their actionObject is null); every other
     * feed is built from the username and feed id.
     */
    override val url: String
        get() {
            val user = feed.user ?: return ""
            return when (feed) {
                is PublishSongFeed -> feed.content?.actionObject?.let { SongItem(it).url.orEmpty() } ?: ""
                is PublishPlaylistFeed -> feed.content?.actionObject?.let { PlayableListItem(it).url.orEmpty() } ?: ""
                is PublishAlbumFeed -> feed.content?.actionObject?.let { PlayableListItem(it).url.orEmpty() } ?: ""
                else -> "https://www.music-share.example/${user.username}/feeds/${feed.id}"
            }
        }

    override fun getDisplayText(context: Context): String {
        // If the visitor yields null, typeName stays null and is still passed to the format
        // string.
        val typeName = feed.accept(FeedLabelResIds())
            ?.let { context.getString(it) }
        return context.getString(R.string.feed_with_nickname, nickname, typeName)
    }

    /**
     * Null parts are dropped before joining, and a blocked feed shows the blocked hint and date
     * instead of its type and edited marker.
     */
    fun getDetail(context: Context): String {
        return if (feed.isBlocked == true) {
            listOfNotNull(
                context.getString(R.string.blocked_message_hint),
                feed.createdAt?.getRelativeOrFullDate()
            ).joinWithBullets()
        } else {
            val type = feed.accept(FeedTitleResIds())?.let { context.getString(it) }
            listOfNotNull(
                type.concat(feed.createdAt?.getRelativeOrFullDate()),
                if (edited) context.getString(R.string.edited_feed) else null
            ).joinWithBullets()
        }
    }

    override val imageUri: Uri? get() = feed.user?.profile?.image?.let { Uri.parse(it) }

    enum class FeedPrivacy {
        UNDEFINE,
        PUBLIC,
        TOP_FANS_ONLY,
        TOP_FANS_ONLY_BUT_I_AM_NOT_FANS
    }
}
