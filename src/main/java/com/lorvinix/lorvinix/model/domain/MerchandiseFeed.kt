/*
 * Models a feed post whose content is merchandise, as one implementation of Feed that can be
 * passed between components as a Parcelable. Visitor methods route the post to
 * merchandise-specific handling. A secondary constructor builds the post from a _Feed entity,
 * wrapping its user, comments and content in domain types.
 */
package com.lorvinix.lorvinix.model.domain

import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes only primary-constructor properties, so the var fields travel with their
 * current values.
 */
@Parcelize
data class MerchandiseFeed(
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
    override val content: FeedContent<Merchandise>?,
    val blurImage: String?
) : Feed {

    /**
     * The generic T lets each mapper choose its own result type for merchandise posts.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        return visitor.visitMerchandise(this)
    }

    /**
     * Unlike accept, this variant returns nothing and relies on the visitor's side effects.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitMerchandiseFeed(this)
    }

    /**
     * A null entity commentCount becomes 0, and null comments or feedContent stay null. Each
     * entity comment goes to CommentHelpers.addComment, which receives the target list and decides
     * what is added.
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
        comments = entity.comments?.let { com ->
            // Capacity is the source size when known, else 10
            ArrayList<Comment>(if (com is Collection<*>) com.size else 10).also { list ->
                com.forEach { entity -> CommentHelpers.addComment(entity, list) }
            }
        },
        isEdited = entity.isEdited,
        lastModified = entity.lastModified,
        editable = entity.editable,
        exclusive = entity.exclusive,
        viewCount = entity.viewCount,
        content = entity.feedContent?.let { FeedContent(it) },
        blurImage = entity.blurImage
    )
}
