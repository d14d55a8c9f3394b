/*
 * Domain model for a feed item that reposts an album, built from a persisted _Feed entity and made
 * Parcelable so it can travel in Android bundles. Counters, pin state, like state, exclusive and
 * comments are var, so they can change in place after construction. Two visitor entry points route
 * the object to album-repost handlers: one returns a value, the other does not.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class RepostAlbumFeed(
    override val type: String,
    override val id: String,
    override val user: User?,
    val action: String?,
    override var onTop: Boolean?,
    override val isBlocked: Boolean?,
    override val createdAt: Date?,
    override var likeCount: Int?,
    override var isLike: Boolean?,
    val shareCount: Int?,
    override var commentCount: Int,
    override var comments: List<Comment>?,
    override val isEdited: Boolean?,
    val lastModified: Date?,
    override val editable: Boolean?,
    override var exclusive: Int?,
    override val viewCount: Int?,
    override val content: FeedContent<Album>?
) : RepostFeed, Parcelable {

    /**
     * Null commentCount becomes 0, while null comments or feedContent stay null. Each entity
     * comment goes, with the growing list, to CommentHelpers.addComment inside a fold, so that
     * helper decides what ends up in the list.
     */
    constructor(
        entity: _Feed
    ) : this(
        type = entity.type,
        id = entity.id,
        user = User(entity.user),
        action = entity.action,
        onTop = entity.onTop,
        isBlocked = entity.isBlocked,
        createdAt = entity.createdAt,
        likeCount = entity.likeCount,
        isLike = entity.isLike,
        shareCount = entity.shareCount,
        commentCount = entity.commentCount ?: 0,
        comments = entity.comments?.fold(arrayListOf<Comment>()) { list, comment ->
            list.apply { CommentHelpers.addComment(comment, list) }
        },
        isEdited = entity.isEdited,
        lastModified = entity.lastModified,
        editable = entity.editable,
        exclusive = entity.exclusive,
        viewCount = entity.viewCount,
        content = entity.feedContent?.let { FeedContent(it) }
    )

    /**
     * Returns whatever the mapper's visitRepostAlbum yields, typed by the mapper's T.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        return visitor.visitRepostAlbum(this)
    }

    /**
     * Dispatches to visitRepostAlbumFeed for side effects only.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitRepostAlbumFeed(this)
    }
}
