/*
 * Holds one text-type feed item as a parcelable domain object. It can be built from a _Feed
 * entity, which copies most fields as they are and converts the user, comments and content into
 * domain objects. It also hands itself to two kinds of visitor: one that returns a result and one
 * that does not.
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
data class TextFeed(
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
    override val content: FeedContent<FeedActionObject>?
) : Feed, Parcelable {

    /**
     * A null entity commentCount becomes 0. Null comments or feedContent stay null rather than
     * becoming empty values.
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
        comments = entity.comments?.let {
            arrayListOf<Comment>().apply {
                // Each entity comment is passed to CommentHelpers together with the new list, and
                // the helper decides what goes into it.
                it.forEach { CommentHelpers.addComment(it, this) }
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
     * Returns whatever the mapper's visitText produces for this feed, which may be null.
     */
    override fun<T> accept(visitor: FeedTypeMapper<out T>) : T? {
        return visitor.visitText(this)
    }

    /**
     * Runs the visitor's text-feed handler only for its side effects. Nothing is returned.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitTextFeed(this)
    }
}
