/*
 * Holds one feed item whose content is a venue activity, as a Parcelable data class. It is built
 * either from all its fields or from a _Feed entity, and it passes itself to visitors through the
 * method for its own type, so callers need no type checks.
 */
package com.lorvinix.lorvinix.model.domain

import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Date

@Parcelize
data class VenueActivityFeed(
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
    override val content: FeedContent<VenueActivity>?
) : Feed, Parcelable {

    /**
     * Copies a _Feed entity field by field; a null comment count becomes 0, comments go into a new
     * list, and content is wrapped only when the entity has feed content.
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
            ArrayList<Comment>().also { list ->
                for (comment in source) {
                    // The helper gets the list being filled, so it decides what each source
                    // comment adds.
                    CommentHelpers.addComment(comment, list)
                }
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
     * Returns the mapper's venue activity result, which may be null.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        return visitor.visitVenueActivity(this)
    }

    /**
     * Unlike accept, this returns nothing.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitVenueActivityFeed(this)
    }
}
