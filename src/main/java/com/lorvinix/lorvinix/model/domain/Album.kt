/*
 * Album is a parcelable playable list that can be built directly, from a stored like record, or
 * from a possibly null album entity. Once built, it reports itself as an album through its item
 * type, its localized type label and the feed visitor method it calls.
 */
package com.lorvinix.lorvinix.model.domain

import app.share2.FeedVisitor
import android.content.Context
import android.os.Parcelable
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.model.entity._Album
import java.time.LocalDate
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Album(
    override val id: String = "",
    override val type: String = "album",
    override val isBlocked: Boolean = false,
    override var name: String? = null,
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
    val publishAt: LocalDate? = null,
    val isDraft: Boolean? = null
) : PlayableList(), Parcelable {

    /**
     * The like record supplies no createdAt, description, songsCount, songIds, publishAt or
     * isDraft, so these keep their null defaults. A missing comment count becomes 0, and a User is
     * always built from the record's user data.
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
        publicSongsCount = entity.playableItemPublicSongsCount
    )

    /**
     * With a null entity the result has an empty id and an empty type, not the "album" default.
     * Every flag is false, commentCount is 0 and the other nullable fields are null.
     */
    constructor(entity: _Album?) : this(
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
        createdAt = entity?.createdAt,
        description = entity?.description,
        publicSongsCount = entity?.publicSongsCount,
        songsCount = entity?.songsCount,
        songIds = entity?.songIds,
        publishAt = entity?.publishAt,
        isDraft = entity?.isDraft
    )

    override fun lookupItemType(): ItemType {
        return ItemType.Album
    }

    /**
     * The label is read from the albums_title resource of the given context, so it follows that
     * context's locale.
     */
    override fun typeLocalizedString(context: Context): String {
        return context.resources.getString(R.string.albums_title)
    }

    /**
     * The visitor receives this instance through its album-specific method, so it can handle
     * albums apart from other feed items.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitAlbum(this)
    }
}
