package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity.GenericItem
import java.util.Date

/**
 * A song, playlist or album: an item that can be played, liked, commented on and shared. Each
 * subclass is built from its own entity or from a stored like record, and lookupItemType tells the
 * three apart.
 */
abstract class PlayableItem : GenericItem(), CommentableItem, Likeable, FeedActionObject {
    abstract override val id: String
    abstract override val type: String
    abstract val isBlocked: Boolean
    abstract val name: String?
    abstract override var commentCount: Int
    abstract val image: String?
    abstract val likeCount: Int?
    abstract val playCount: Int?
    abstract val lastModified: Date?
    abstract var isLike: Boolean
    abstract val isPublic: Boolean
    abstract var enable: Boolean
    abstract override var user: User?
    abstract val shareCount: Int?
}
