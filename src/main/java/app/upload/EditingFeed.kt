/*
 * Holds the editable state of a post, with one record covering every post kind and leaving fields
 * of other kinds null. FeedFactory.fromFeed builds it from a domain feed: it picks the post type
 * from the feed's class, then fills only the fields whose cast to that class succeeds.
 * hasDrawSettings and hasPollSettings report whether any draw or poll field differs from its unset
 * or default value.
 */
package app.upload

import app.core.Exclusive
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed
import java.util.Date

/**
 * Every field has a default, so EditingFeed() alone describes an empty text post with normal
 * exclusivity.
 */
data class EditingFeed(
    val action: PostComposer.PostType = PostComposer.PostType.TEXT,
    val message: String? = null,
    val exclusive: Exclusive = Exclusive.NORMAL,
    val openGraph: FeedOpenGraph? = null,
    val editingImages: List<EditingImage>? = null,
    val videoUrl: String? = null,
    val audioFilePath: String? = null,
    val amplitude: List<Int>? = null,
    val publicVotesCount: Boolean? = null,
    val pollChoices: MutableMap<Int, String>? = null,
    val pollDuration: Int? = null,
    val pollImage: String? = null,
    val merchandiseId: Int? = null,

    val drawName: String? = null,
    val winnersCount: Int? = null,
    val qualificationType: QualificationType? = null,
    val drawTime: Date? = null,
    val messageToWinner: String? = null,
    val drawImage: String? = null
) {
    /**
     * Returns true when any draw field is set; qualificationType counts only when it differs from
     * defaultQualification, so a draw left at SV_USER with nothing else set returns false.
     */
    fun hasDrawSettings(): Boolean {
        // An empty drawName counts as unset, but any non-null winnersCount, even zero, counts as
        // set.
        return ((drawName?.isNotEmpty() == true || winnersCount != null) ||
                (qualificationType != null && qualificationType != defaultQualification) ||
                drawTime != null ||
                messageToWinner != null ||
                drawImage != null)
    }

    /**
     * Returns true when a poll field departs from its default: publicVotesCount counts only when
     * false, so null and true both mean unchanged, and pollDuration counts unless it is 6, so 6
     * gives false and 24 gives true.
     */
    fun hasPollSettings(): Boolean {
        // Any non-null pollChoices counts, even an empty map, so a poll built by fromFeed always
        // reports settings here.
        return ((publicVotesCount == false) || (pollChoices != null) ||
                (pollDuration != null && pollDuration != 6) ||
                pollImage != null)
    }

    object FeedFactory {
        fun fromFeed(feed: Feed): EditingFeed {
            // Any feed not matching one of these classes throws IllegalArgumentException.
            val feedType = when (feed) {
                is TextFeed -> PostComposer.PostType.TEXT
                is ImageFeed -> PostComposer.PostType.IMAGE
                is VideoFeed -> PostComposer.PostType.VIDEO
                is PollFeed -> PostComposer.PostType.POLL
                is LiveAudioFeed -> PostComposer.PostType.LIVE_AUDIO
                is DrawFeed -> PostComposer.PostType.DRAW
                is MerchandiseFeed -> PostComposer.PostType.MERCHANDISE
                is RepostSongFeed -> PostComposer.PostType.REPOST_SONG
                else -> throw IllegalArgumentException("Unknown feed type")
            }
            // Each kind-specific field uses a safe cast, so fields of other kinds stay null; a
            // null exclusive code falls back to 0 before fromCode.
            return EditingFeed(
                action = feedType,
                message = feed.content?.message,
                exclusive = Exclusive.ExclusiveFactory.fromCode(feed.exclusive ?: 0),
                openGraph = feed.content?.openGraph,
                editingImages = (feed as? ImageFeed)?.content?.actionObject?.images?.map {
                    // Each saved image is copied field by field, with hasError reset to false.
                    EditingImage(type = it.type, id = it.id, image = it.image, hasError = false)
                },
                videoUrl = (feed as? VideoFeed)?.content?.actionObject?.url,
                audioFilePath = (feed as? LiveAudioFeed)?.content?.actionObject?.file,
                amplitude = (feed as? LiveAudioFeed)?.content?.actionObject?.amplitude,
                publicVotesCount = (feed as? PollFeed)?.content?.actionObject?.publicVotesCount,
                // A poll feed always gets a map, empty when it has no choices
                pollChoices = (feed as? PollFeed)?.let {
                    // Choice positions become keys, so choices A, B, C map to 0, 1, 2.
                    mutableMapOf<Int, String>().apply {
                        it.content?.actionObject?.choices?.forEachIndexed { i, choice -> put(i, choice.text) }
                    }
                },
                pollDuration = (feed as? PollFeed)?.content?.actionObject?.duration,
                pollImage = (feed as? PollFeed)?.content?.actionObject?.images?.firstOrNull()?.image,
                merchandiseId = (feed as? MerchandiseFeed)?.content?.actionObject?.id,
                drawName = (feed as? DrawFeed)?.content?.actionObject?.name,
                winnersCount = (feed as? DrawFeed)?.content?.actionObject?.winnersCount,
                qualificationType = (feed as? DrawFeed)?.content?.actionObject?.qualificationType,
                drawTime = (feed as? DrawFeed)?.content?.actionObject?.drawTime,
                messageToWinner = (feed as? DrawFeed)?.content?.actionObject?.messageToWinner,
                drawImage = (feed as? DrawFeed)?.content?.actionObject?.image
            )
        }
    }

    companion object {
        /**
         * The qualification that hasDrawSettings treats as unchanged.
         */
        val defaultQualification = QualificationType.SV_USER
    }
}
