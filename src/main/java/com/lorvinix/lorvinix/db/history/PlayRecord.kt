/*
 * Room entity for the play_records table, holding one row per song id, with the date in playDate
 * and a snapshot of the song's name, counts, image, flags and owner. Most descriptive fields are
 * nullable. The owner's UserRecord fields are stored inline as columns prefixed song_user_ rather
 * than in a separate table. The toString override prints every field under its own labels.
 */
package com.lorvinix.lorvinix.db.history

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

import com.lorvinix.lorvinix.model.db.UserRecord

import java.util.Date

/**
 * The key is song_id alone, not the play date, so the table can hold at most one row per song.
 */
@Entity(
    tableName = "play_records",
    primaryKeys = ["song_id"]
)
data class PlayRecord constructor(
    @ColumnInfo(name = "play_date") val playDate: Date,
    @ColumnInfo(name = "song_id") val songId: String,
    @ColumnInfo(name = "song_type") @JvmField val songType: String,
    @JvmField val isBlocked: Boolean,
    @ColumnInfo(name = "song_name") @JvmField val songName: String?,
    @ColumnInfo(name = "song_comment_count") @JvmField val commentCount: Int?,
    @ColumnInfo(name = "song_image") @JvmField val songImage: String?,
    @ColumnInfo(name = "song_like_count") @JvmField val likeCount: Int?,
    @ColumnInfo(name = "song_play_count") @JvmField val playCount: Int?,
    @ColumnInfo(name = "song_last_modified") @JvmField val lastModified: Date?,
    @ColumnInfo(name = "song_is_like") @JvmField val isLike: Boolean,
    @ColumnInfo(name = "song_is_public") @JvmField val isPublic: Boolean,
    @ColumnInfo(name = "song_enable") @JvmField val enabled: Boolean,
    @Embedded(prefix = "song_user_") @JvmField val user: UserRecord?,
    @ColumnInfo(name = "song_share_count") @JvmField val shareCount: Int?
) {

    /**
     * Lists all constructor properties in declaration order. The embedded user is printed through
     * its own toString.
     */
    override fun toString(): String {
        return "PlayRecord(playData=$playDate, id=$songId, type=$songType, isBlocked=$isBlocked, name=$songName, commentCount=$commentCount, image=$songImage, likeCount=$likeCount, playCount=$playCount, lastModified=$lastModified, isLike=$isLike, isPublic=$isPublic, enable=$enabled, user=$user, shareCount=$shareCount)"
    }
}
