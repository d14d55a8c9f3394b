/*
 * Song is the parcelable domain model for a song. It is built either from a LikeRecord, which
 * fills only the fields shared by playable items, or from a nullable _Song entity, which fills
 * every field. It takes part in feed visiting and sharing through visitor dispatch and a display
 * model, and reports its item type and a localized label. Setting its clap availability also
 * pushes the enabled flag into the owning user's clap config.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import android.os.Parcelable
import app.core.Exclusive
import app.core.GenerationType
import app.core.LyricsParser
import com.lorvinix.lorvinix.model.domain.ShareableItem
import app.display.SongItem
import app.share2.FeedVisitor as VisitorStrategy
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity._Song
import java.util.Date
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Song(
    override val id: String = "",
    override val type: String = "song",
    override val isBlocked: Boolean = false,

    override val name: String? = null,
    override var commentCount: Int = 0,
    override val image: String? = null,

    override val likeCount: Int? = null,
    override val playCount: Int? = null,
    override val lastModified: Date? = null,
    override var isLike: Boolean = false,
    override val isPublic: Boolean = false,
    override var enable: Boolean = false,
    override var user: User? = null,
    override val shareCount: Int? = null,

    val publishAt: Date? = null,

    val length: Int? = null,
    val genreId: Int? = null,
    val synopsis: String? = null,
    val lyrics: String? = null,
    val isLyricLRC: Boolean = false,
    val isDraft: Boolean = false,
    val album: Album? = null,
    val isSchedule: Boolean = false,
    val isFocus: Boolean = false,
    val isAuditioning: Boolean = false,
    val hideAds: Boolean = false,

    val featureUsers: List<SongFeatureUser> = emptyList(),
    val hasUnconfirmedFeatUsers: Boolean = false,
    val profitConfig: ProfitConfig? = null,
    val exclusive: Exclusive? = null,

    val aiUsage: GenerationType = GenerationType.NONE,
    val isLikelyAi: Boolean = false,
    val achievements: Achievement? = null
) : PlayableItem(), Parcelable, AuditionWorkContent {

    /**
     * Only the common playable fields and length are copied. Every other property keeps its
     * default, so publishAt and lyrics are null, featureUsers is empty and aiUsage is NONE. A null
     * comment count becomes 0.
     */
    constructor(entity: LikeRecord) : this(
            id = entity.id,
            type = entity.playableItemType,
            isBlocked = entity.playableItemIsBlocked,
            name = entity.playableItemName,
            commentCount = entity.playableItemCommentsCount ?: 0,
            image = entity.playableItemImage,
            likeCount = entity.playableItemLikesCount,
            playCount = entity.playableItemPlaysCount,
            lastModified = entity.playableItemLastModified,
            isLike = entity.playableItemIsLike,
            isPublic = entity.playableItemIsPublic,
            enable = entity.playableItemEnable,
            user = User(entity.playableItemUser),
            shareCount = entity.playableItemShareCount,
            length = entity.playableItemLength
    )

    /**
     * A null entity gives an empty id and type, not the "song" default, and false or null for the
     * other fields. User and Album are still constructed from the possibly null sources. aiUsage
     * is the first GenerationType whose code equals the entity's value, falling back to NONE when
     * nothing matches. profitConfig and achievements stay null when absent.
     */
    constructor(entity: _Song?) : this(
            id = entity?.id.orEmpty(),
            type = entity?.type.orEmpty(),
            isBlocked = entity?.isBlocked ?: false,
            name = entity?.name,
            commentCount = entity?.commentCount ?: 0,
            image = entity?.image,
            likeCount = entity?.likeCount,
            playCount = entity?.playCount,
            lastModified = entity?.lastModified,
            isLike = entity?.isLike ?: false,
            isPublic = entity?.isPublic ?: false,
            enable = entity?.enable ?: false,
            user = User(entity?.user),
            shareCount = entity?.shareCount,
            publishAt = entity?.publishAt,
            length = entity?.length,
            genreId = entity?.genreId,
            synopsis = entity?.synopsis,
            lyrics = entity?.lyrics,
            isLyricLRC = entity?.isLyricLRC ?: false,
            isDraft = entity?.isDraft ?: false,
            album = Album(entity?.album),
            isSchedule = entity?.isSchedule ?: false,
            isFocus = entity?.isFocus ?: false,
            isAuditioning = entity?.isAuditioning ?: false,
            hideAds = entity?.hideAds ?: false,
            featureUsers = entity?.featureUsers?.map { SongFeatureUser(it) } ?: emptyList(),
            hasUnconfirmedFeatUsers = entity?.hasUnconfirmedFeatUsers ?: false,
            profitConfig = entity?.profit_config?.let { ProfitConfig(it) },
            exclusive = entity?.exclusive?.let { Exclusive.fromCode(it.toInt()) },
            aiUsage = GenerationType.values().firstOrNull { it.code == entity?.aiUsage }
                    ?: GenerationType.NONE,
            isLikelyAi = entity?.isLikelyAi ?: false,
            achievements = entity?.achievements?.let { Achievement(it) }
    )

    /**
     * Double dispatch: the visitor's song-specific method handles this item.
     */
    override fun acceptVisitor(visitor: VisitorStrategy) {
        visitor.visitSong(this)
    }

    override fun lookupItemType(): ItemType {
        return ItemType.Song
    }

    /**
     * A new SongItem wrapper is created on every read of this property.
     */
    override val shareableIemDisplayModel: app.display.ShareableItemDisplayModel
        get() = SongItem(this)

    /**
     * This property is not parcelled, so a Song restored from a parcel has a null value until it
     * is set again.
     */
    @IgnoredOnParcel
    var clapAvailability: ClapAvailability? = null
        set(availability) {
        field = availability
        // Assigning null leaves the user's clap flag unchanged. A missing user or clap config
        // makes the update a no-op.
        if (availability != null) user?.userClapConfig?.clapEnabled = availability.enable
    }

    /**
     * Null lyrics yield an empty string. LyricsParser removes the LRC timestamps from the lyric
     * text.
     */
    fun getLRCFreeLyrics(): String = LyricsParser.stripTimestamps(lyrics.orEmpty())

    /**
     * The label comes from the string resource resolved for the given context.
     */
    override fun typeLocalizedString(context: Context): String {
        return context.resources.getString(R.string.feed_label_secondary_tag_song)
    }
}
