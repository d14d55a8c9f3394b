/*
 * Holds one published-playlist feed item as a parcelable value, built either directly from its
 * fields or by converting a _Feed entity. The secondary constructor maps the entity's fields in
 * order and converts its comments and content. Two visitor hooks route this item to
 * playlist-specific handlers.
 */
package com.lorvinix.lorvinix.model.domain

import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PublishPlaylistFeed(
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
) : PublishFeed {
    /**
     * A null entity comment count becomes 0, while null comments or feed content stay null.
     */
    constructor(entity: _Feed) : this(
        entity.type,
        entity.id,
        User(entity.user),
        entity.action,
        entity.onTop,
        entity.isBlocked,
        entity.createdAt,
        entity.likeCount,
        entity.isLike,
        entity.shareCount,
        entity.commentCount ?: 0,
        entity.comments?.let { comments ->
            arrayListOf<Comment>().let {
                // Each entity comment goes through CommentHelpers.addComment together with the
                // growing list, which decides what is appended.
                comments.forEach { comment ->
                    CommentHelpers.addComment(comment, it)
                }
                // The filled list is returned from let and becomes the comments argument.
                it
            }
        },
        entity.isEdited,
        entity.lastModified,
        entity.editable,
        entity.exclusive,
        entity.viewCount,
        entity.feedContent?.let { content ->
            FeedContent(content)
        }
    )

    /**
     * Returns whatever T the mapper's playlist handler produces.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>) =
        visitor.visitPublishPlaylist(this)

    override fun acceptVisitor(visitor: FeedVisitor) =
        visitor.visitPublishPlaylistFeed(this)
}
