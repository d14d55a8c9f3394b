/*
 * Flattens a like and the item it targets into one row of the likes table. The secondary
 * constructor maps a domain LikeItem into that row, copying the liked item's fields into
 * playableItem_ columns, embedding its user under a prefix, and filling song- or album-only
 * columns by type check.
 */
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
 * The key pairs the liked item's id with its type, so one id can appear once per item type; a
 * second row with the same id and type collides under the DAO's conflict strategy.
 */
@Entity(
    tableName = "likes",
    primaryKeys = ["id", "playableItem_type"]
)
/**
 * Column names are fixed by ColumnInfo, so renaming a Kotlin property leaves the schema alone, but
 * changing a column string alters the table and needs a new database version.
 */
data class LikeRecord(
    @ColumnInfo(name = "id") @JvmField val id: String,
    @ColumnInfo(name = "type") @JvmField val type: String,
    @ColumnInfo(name = "enable") @JvmField val enable: Boolean,
    @ColumnInfo(name = "createdAt") @JvmField val createdAt: Date,
    @ColumnInfo(name = "lastModified") @JvmField val lastModified: Date,
    @ColumnInfo(name = "playableItem_type") @JvmField val playableItemType: String,
    @ColumnInfo(name = "playableItem_is_blocked") @JvmField val playableItemIsBlocked: Boolean,
    @ColumnInfo(name = "playableItem_name") @JvmField val playableItemName: String?,
    @ColumnInfo(name = "playableItem_comments_count") @JvmField val playableItemCommentsCount: Int?,
    @ColumnInfo(name = "playableItem_image") @JvmField val playableItemImage: String?,
    @ColumnInfo(name = "playableItem_likes_count") @JvmField val playableItemLikesCount: Int?,
    @ColumnInfo(name = "playableItem_plays_count") @JvmField val playableItemPlaysCount: Int?,
    @ColumnInfo(name = "playableItem_last_modified") @JvmField val playableItemLastModified: Date?,
    @ColumnInfo(name = "playableItem_is_like") @JvmField val playableItemIsLike: Boolean,
    @ColumnInfo(name = "playableItem_is_public") @JvmField val playableItemIsPublic: Boolean,
    @ColumnInfo(name = "playableItem_enable") @JvmField val playableItemEnable: Boolean,
    @Embedded(prefix = "playableItem_user_") @JvmField val playableItemUser: UserRecord?,
    @ColumnInfo(name = "playableItem_share_count") @JvmField val playableItemShareCount: Int?,
    @ColumnInfo(name = "playableItem_length") @JvmField val playableItemLength: Int?,
    @ColumnInfo(name = "playableItem_public_songs_count") @JvmField val playableItemPublicSongsCount: Int?,
    @ColumnInfo(name = "is_dirty") @JvmField val isDirty: Boolean,
) {
    // The row id comes from the liked item, not the like, matching the primary key;
    // playableItem_is_like copies the like's own enable flag; length is set only for a Song and
    // public songs count only for an Album, otherwise null; a null isDirty is stored as false.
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
        playableItemCommentsCount = domain.likableItem.commentCount,
        playableItemImage = domain.likableItem.image,
        playableItemLikesCount = domain.likableItem.likeCount,
        playableItemPlaysCount = domain.likableItem.playCount,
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
}
