/*
 * Holds one image feed post as a parcelable value, built either field by field or from a _Feed
 * entity. The secondary constructor copies the entity's fields and wraps its user, comments and
 * feed content in domain types. Two visitor hooks let callers dispatch on the image kind, and the
 * var counters and flags can be changed in place.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Feed
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor

@Parcelize
data class ImageFeed(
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
    override val content: FeedContent<ImageActionObject>?,
    val blurImage: String?
) : Feed {

    /**
     * A missing comment count becomes 0, while a null comment list or feed content stays null
     * rather than empty.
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
        entity.comments?.let { list ->
            arrayListOf<Comment>().also {
                // Each entity comment is wrapped in order into a new list, so order and duplicates
                // match the source.
                list.forEach { item ->
                    it.add(Comment(item))
                }
            }
        },
        entity.isEdited,
        entity.lastModified,
        entity.editable,
        entity.exclusive,
        entity.viewCount,
        entity.feedContent?.let { FeedContent<ImageActionObject>(it) },
        entity.blurImage
    )

    /**
     * Dispatches to the image branch of the mapper, returning whatever that branch builds for this
     * feed.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? = visitor.visitImage(this)
    override fun acceptVisitor(visitor: FeedVisitor) = visitor.visitImageFeed(this)
}
