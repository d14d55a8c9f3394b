/*
 * Owns the like DAO and maps between like types and the type strings stored on records.
 */
package app.likes

import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.LikeItem
import dispatcher.DispatcherProvider
import javax.inject.Inject

/**
 * Holds the like DAO and converts stored like records into like items.
 */
class LikeRepository @Inject constructor(
        val likeDao: LikeDao,
        val dispatcherProvider: DispatcherProvider
) {

    /**
     * Picks the domain item from the record's type string. Any other string yields null, which
     * FetchLikesLambda uses to drop the record.
     */
    fun toLikeItem(likeRecord: LikeRecord): LikeItem<PlayableItem>? = when (likeRecord.playableItemType) {
        "song" -> LikeItem(likeRecord, Song(likeRecord))
        "playlist" -> LikeItem(likeRecord, Playlist(likeRecord))
        "album" -> LikeItem(likeRecord, Album(likeRecord))
        else -> null
    }

    /**
     * These strings must match the ones toLikeItem accepts and the stored playableItem_type
     * values.
     */
    fun toTypeName(type: LikeType): String {
        return when (type) {
            LikeType.Song -> "song"
            LikeType.Playlist -> "playlist"
            LikeType.Album -> "album"
        }
    }
}
