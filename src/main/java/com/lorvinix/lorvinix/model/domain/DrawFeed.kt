/*
 * Holds one feed item whose content carries DrawActionObject values, and is parcelable so it can
 * pass between Android components. The secondary constructor turns a _Feed entity into this type.
 * The two visitor methods route it to the draw-specific handler of each visitor kind.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Feed
import app.core.CommentHelpers
import kotlinx.parcelize.Parcelize
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import java.util.Date

@Parcelize
data class DrawFeed(
    override val type: String,
    override val id: String,
    override val user: User?,
    override var commentCount: Int,
    override val exclusive: Int?,
    override val isBlocked: Boolean?,
    override var onTop: Boolean?,
    override var comments: List<Comment>?,
    override val createdAt: Date?,
    override var isLike: Boolean?,
    override val isEdited: Boolean?,
    override var likeCount: Int?,
    override val viewCount: Int?,
    override val content: FeedContent<DrawActionObject>?,
    override val editable: Boolean?,
    val isUncommonAction: Boolean? = false
) : Feed {

    /**
     * Null commentCount becomes 0, and null editable and isUncommonAction become false; the other
     * nullable fields pass through unchanged.
     */
    constructor(entity: _Feed) : this(
        entity.type,
        entity.id,
        User(entity.user),
        entity.commentCount ?: 0,
        entity.exclusive,
        entity.isBlocked,
        entity.onTop,
        entity.comments?.let { commentEntities ->
            ArrayList<Comment>(commentEntities.size).also { list ->
                for (comment in commentEntities) {
                    // CommentHelpers.addComment decides what each entity adds, so the initial
                    // capacity only presizes the list.
                    CommentHelpers.addComment(comment, list)
                }
            }
        },
        entity.createdAt,
        entity.isLike,
        entity.isEdited,
        entity.likeCount,
        entity.viewCount,
        entity.feedContent?.run {
            // The content is built only when feedContent is non-null; otherwise it stays null.
            FeedContent(this)
        },
        entity.editable ?: false,
        entity.isUncommonAction ?: false
    )

    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitDrawFeed(this)
    }

    /**
     * Returns whatever visitDraw produces, which may be null.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? = visitor.visitDraw(this)
}
