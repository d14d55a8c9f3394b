/*
 * Holds a parcelable feed item for a published album, built either directly or from a _Feed
 * entity. The secondary constructor copies the entity's fields one by one, wraps the user and the
 * feed content in domain types, turns a missing comment count into zero, and converts the comments
 * through CommentHelpers. The two accept methods route this item to the visitor callbacks that are
 * specific to published albums.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Feed
import app.core.CommentHelpers
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor

@Parcelize
data class PublishAlbumFeed(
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
) : PublishFeed {

    /**
     * The comment count is the only field given a default (null becomes 0), because the primary
     * constructor declares it as a non-null Int.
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
        comments = entity.comments?.let { comments ->
            ArrayList<Comment>(comments.size).apply {
                // Each entity comment is handed to CommentHelpers.addComment along with the new
                // list. A null entity list stays null instead of becoming empty.
                comments.forEach { CommentHelpers.addComment(it, this) }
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
     * Returns whatever visitPublishAlbum yields for this item.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? = visitor.visitPublishAlbum(this)

    override fun acceptVisitor(visitor: FeedVisitor) = visitor.visitPublishAlbumFeed(this)
}
