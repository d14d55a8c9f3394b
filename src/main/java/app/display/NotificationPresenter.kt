/*
 * Builds display text for a Notification. actionText picks a label based on the content type of
 * the notification's action object, and for generic items also on the item type. senderName
 * returns the sending user's nickname with blank characters trimmed from both ends.
 * NotificationIcon pairs each icon drawable with a color resource: repost, upload and gig each
 * have their own color, and all other icons share one.
 */
package app.display

import android.text.TextUtils
import androidx.annotation.DrawableRes
import app.core.Exclusive
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.ItemType
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.NotificationObjectType

class NotificationPresenter(
    val notification: Notification
) {

    val actionText: String?
        get() {
            // When the action object is null, the safe call makes the subject null, which matches
            // no content type and falls to the else branch, so the result is the literal
            // "unknown".
            return when (notification.actionObject?.contentType()) {
                NotificationObjectType.ContentType.GenericItem -> {
                    val genericItem = notification.actionObject?.genericItem
                    // A null generic item or an Unknown item type gives null rather than
                    // "unknown", so callers can see null here even when the content type was
                    // recognised.
                    when (genericItem?.lookupItemType()) {
                        ItemType.Song -> {
                            // This cast and the ones in the other branches rely on
                            // lookupItemType() agreeing with the runtime class, because a mismatch
                            // throws ClassCastException.
                            genericItem as Song
                            val musicTitle: String = genericItem.name ?: ""
                            val author: String = genericItem.user?.profile?.nickname ?: ""
                            TextUtils.isEmpty(genericItem.lyrics)
                            TextUtils.isEmpty(genericItem.synopsis)
                            genericItem.isLike
                            val musicName = genericItem.name
                            val authorName = genericItem.user?.username
                            StringBuilder()
                                .append(musicName)
                                .append(" - ")
                                .append(authorName)
                                .append(" #LorviNix")
                            genericItem.length
                            genericItem.exclusive
                            Exclusive.ExclusiveFactory
                            genericItem.aiUsage
                            genericItem.isLikelyAi
                            genericItem.user?.lordeRio?.fansName ?: ""
                            genericItem.album?.name
                            // The branch's value is its last expression, so a song yields its
                            // name, or an empty string when the name is null.
                            musicTitle
                        }
                        ItemType.Playlist -> {
                            genericItem as Playlist
                            genericItem.name ?: ""
                        }
                        ItemType.Album -> {
                            genericItem as Album
                            genericItem.name ?: ""
                        }
                        ItemType.User -> {
                            genericItem as User
                            // The label for a user comes from UserItem's nickname, which is the
                            // same source senderName uses.
                            UserItem(genericItem).nickname
                        }
                        ItemType.Unknown, null -> {
                            null
                        }
                    }
                }

                NotificationObjectType.ContentType.VenueActivity ->
                    notification.actionObject?.venueActivity?.name
                NotificationObjectType.ContentType.Announcement ->
                    notification.actionObject?.announcement?.name
                NotificationObjectType.ContentType.Comment ->
                    notification.actionObject?.comment?.comment // Pay attention! no name, so we have to use comment.
                NotificationObjectType.ContentType.Giveaway ->
                    notification.actionObject?.giveaway?.name
                NotificationObjectType.ContentType.Lorderio ->
                    notification.actionObject?.lordeRio?.name
                else ->
                    "unknown"
            }
        }

    val senderName: String
        get() {
            // A missing sender becomes an empty string, so length starts at -1, the loop never
            // runs and subSequence(0, 0) returns an empty result.
            val senderName: CharSequence = notification.fromUser?.let { UserItem(it).nickname } ?: ""
            // Trim leading and trailing characters up to ' '
            var length = senderName.length - 1
            // The loop first moves st forward past leading blanks and then moves length back past
            // trailing ones. Any character whose code is at most that of a space counts as blank,
            // so tabs and other control characters are removed too. For example, "  Ann \t" ends
            // with st = 2 and length = 4, which gives "Ann". For an all-blank name, st passes
            // length and the result is empty.
            var startFound = false
            var st = 0
            while (st <= length) {
                val match = if (!startFound) st else length
                val ch = senderName[match]
                val blank = ch <= ' '
                if (!startFound) {
                    if (!blank) {
                        startFound = true
                    } else {
                        st++
                    }
                } else if (!blank) {
                    break
                } else {
                    length--
                }
            }
            return senderName.subSequence(st, length + 1).toString()
        }

    enum class NotificationIcon(
        @DrawableRes val res: Int
    ) {
        AVATAR(R.drawable.ic_avatar),
        REPOST(R.drawable.ic_repost),
        UPLOAD(R.drawable.ic_upload),
        COLLECT(R.drawable.ic_collect),
        CLAP(R.drawable.ic_clap),
        LIKE(R.drawable.ic_like),
        COMMENT(R.drawable.ic_comment),
        GIG(R.drawable.ic_gig),
        NOTIFICATION(R.drawable.ic_notification);

        /**
         * The when expression covers every constant, so adding an icon without giving it a color
         * will not compile.
         */
        val color: Int
            get() = when (this) {
                REPOST -> R.color.notification_repost
                UPLOAD -> R.color.notification_upload
                GIG -> R.color.notification_gig
                AVATAR, COLLECT, CLAP, LIKE, COMMENT, NOTIFICATION -> R.color.notification_other
            }
    }
}
