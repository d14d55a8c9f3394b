/*
 * Playlist is a parcelable data model that fills in the playable-list and audition-content
 * contracts for a playlist. It is built either from a stored like record or from a possibly null
 * `_Playlist` entity, with each constructor mapping source fields onto the primary constructor.
 * Callers get its type as a localized label or as `ItemType.Playlist`, and feed visitors reach it
 * through double dispatch.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import android.os.Parcelable
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.model.entity._Playlist
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelable code is generated from the primary constructor's properties only, so every field
 * to be parcelled must stay there.
 */
@Parcelize
data class Playlist(
        override val id: String = "",
        override val type: String = "playlist",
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
        override val createdAt: Date? = null,
        override val description: String? = null,
        override val publicSongsCount: Int? = null,

        override val songsCount: Int? = null,
        override val songIds: List<String>? = null,
        val tags: List<RensaTo> = emptyList()
) : PlayableList(), Parcelable, AuditionWorkContent {

    /**
     * Fields after shareCount keep their defaults: createdAt, description and the song fields
     * become null and tags empty; a null comment count becomes 0.
     */
    constructor(entity: LikeRecord) : this(
            entity.id,
            entity.playableItemType,
            entity.playableItemIsBlocked,
            entity.playableItemName,
            entity.playableItemCommentsCount ?: 0,
            entity.playableItemImage,
            entity.playableItemLikesCount,
            entity.playableItemPlaysCount,
            entity.playableItemLastModified,
            entity.playableItemIsLike,
            entity.playableItemIsPublic,
            entity.playableItemEnable,
            User(entity.playableItemUser),
            entity.playableItemShareCount
    )

    /**
     * A null entity still yields an instance, with id and type both "", which overrides the
     * "playlist" default, plus a non-null User built from null; each tag is wrapped in RensaTo.
     */
    constructor(entity: _Playlist?) : this(
            entity?.id ?: "",
            entity?.type ?: "",
            entity?.isBlocked ?: false,
            entity?.name,
            entity?.commentCount ?: 0,
            entity?.image,
            entity?.likeCount,
            entity?.playCount,
            entity?.lastModified,
            entity?.isLike ?: false,
            entity?.isPublic ?: false,
            entity?.enable ?: false,
            User(entity?.user),
            entity?.shareCount,
            entity?.createdAt,
            entity?.description,
            entity?.publicSongsCount,
            entity?.songsCount,
            entity?.songIds,
            entity?.tags?.map { RensaTo(it) } ?: emptyList()
    )

    /**
     * Holds a mutable playlist reference so a receiver can swap in a newer copy.
     */
    class PlaylistUpdatedEvent(var playlist: Playlist)

    override fun typeLocalizedString(context: Context): String =
            context.resources.getString(R.string.playlist)

    override fun lookupItemType(): ItemType = ItemType.Playlist

    /**
     * Double dispatch: the visitor picks its playlist-specific handling through visitPlaylist.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitPlaylist(this)
    }
}
