/*
 * Holds one repost of a playlist as a parcelable feed item, built either from explicit values or
 * from a _Feed entity, and hands itself to feed visitors for type-specific handling. Most fields
 * are nullable; commentCount is always an Int.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Feed
import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.share2.FeedVisitor

/**
 * The var fields (onTop, likeCount, isLike, commentCount, comments, exclusive) can be changed
 * after construction.
 */
@Parcelize
data class RepostPlaylistFeed(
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
    override val content: FeedContent<Playlist>?
) : RepostFeed {

    /**
     * A null commentCount becomes 0, a null comment list stays null, and a null feedContent leaves
     * content null. Each source comment goes through CommentHelpers.addComment into a list sized
     * to the source.
     */
    constructor(entity: _Feed) : this(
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
        comments = entity.comments?.let { source ->
            ArrayList<Comment>(source.size).also { list ->
                source.forEach { CommentHelpers.addComment(it, list) }
            }
        },
        isEdited = entity.isEdited,
        lastModified = entity.lastModified,
        editable = entity.editable,
        exclusive = entity.exclusive,
        viewCount = entity.viewCount,
        content = entity.feedContent?.let { FeedContent(it) }
    )

    /**
     * Returns whatever the mapper's visitRepostPlaylist yields for this item.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? = visitor.visitRepostPlaylist(this)
    override fun acceptVisitor(visitor: FeedVisitor) {
        // Same dispatch, with no result.
        visitor.visitRepostPlaylistFeed(this)
    }
}
