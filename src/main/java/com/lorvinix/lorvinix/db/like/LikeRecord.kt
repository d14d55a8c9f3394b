package com.lorvinix.lorvinix.db.like

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.lorvinix.lorvinix.model.db.UserRecord
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.LikeItem
import java.util.Date

/**
 * The key pairs id with the item type, so a song and an album sharing an id are stored as two
 * separate rows.
 */
@Entity(
    tableName = "likes",
    primaryKeys = ["id", "playableItem_type"]
)
data class LikeRecord(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "enable") val enable: Boolean,
    @ColumnInfo(name = "createdAt") val createdAt: Date,
    @ColumnInfo(name = "lastModified") val lastModified: Date,
    @ColumnInfo(name = "playableItem_type") val playableItemType: String,
    @ColumnInfo(name = "playableItem_is_blocked") val playableItemIsBlocked: Boolean,
    @ColumnInfo(name = "playableItem_name") val playableItemName: String?,
    @ColumnInfo(name = "playableItem_comments_count") val playableItemCommentCount: Int?,
    @ColumnInfo(name = "playableItem_image") val playableItemImage: String?,
    @ColumnInfo(name = "playableItem_likes_count") val playableItemLikeCount: Int?,
    @ColumnInfo(name = "playableItem_plays_count") val playableItemPlayCount: Int?,
    @ColumnInfo(name = "playableItem_last_modified") val playableItemLastModified: Date?,
    @ColumnInfo(name = "playableItem_is_like") val playableItemIsLike: Boolean,
    @ColumnInfo(name = "playableItem_is_public") val playableItemIsPublic: Boolean,
    @ColumnInfo(name = "playableItem_enable") val playableItemEnable: Boolean,
    @Embedded(prefix = "playableItem_user_") val playableItemUser: UserRecord?,
    @ColumnInfo(name = "playableItem_share_count") val playableItemShareCount: Int?,
    @ColumnInfo(name = "playableItem_length") val playableItemLength: Int?,
    @ColumnInfo(name = "playableItem_public_songs_count") val playableItemPublicSongsCount: Int?,
    @ColumnInfo(name = "is_dirty") val isDirty: Boolean,
) {
    // Builds a row from a domain like; isDirty given as null is stored as false.
    constructor(
        domain: LikeItem<PlayableItem>,
        isDirty: Boolean?
    ) : this(
        id = domain.likableItem.id,
        type = domain.type,
        enable = domain.enable,
        createdAt = domain.createdAt,
        lastModified = domain.lastModified,
        playableItemType = domain.likableItem.type,
        playableItemIsBlocked = domain.likableItem.isBlocked,
        playableItemName = domain.likableItem.name,
        playableItemCommentCount = domain.likableItem.commentCount,
        playableItemImage = domain.likableItem.image,
        playableItemLikeCount = domain.likableItem.likeCount,
        playableItemPlayCount = domain.likableItem.playCount,
        playableItemLastModified = domain.likableItem.lastModified,
        playableItemIsLike = domain.enable, // LikeItem.enable
        playableItemIsPublic = domain.likableItem.isPublic,
        playableItemEnable = domain.likableItem.enable,
        playableItemUser = UserRecord(domain.likableItem.user),
        playableItemShareCount = domain.likableItem.shareCount,
        playableItemLength = (domain.likableItem as? Song)?.length,
        playableItemPublicSongsCount = (domain.likableItem as? Album)?.publicSongsCount,
        isDirty = isDirty ?: false
    )

    // The item constructors read the counts under these plural names.
    val playableItemCommentsCount: Int? get() = playableItemCommentCount
    val playableItemLikesCount: Int? get() = playableItemLikeCount
    val playableItemPlaysCount: Int? get() = playableItemPlayCount
}
