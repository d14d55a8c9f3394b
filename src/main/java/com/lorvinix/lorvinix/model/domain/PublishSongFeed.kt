/*
 * Models a published-song feed item as a parcelable data class implementing PublishFeed. It is
 * built either directly or from a _Feed entity through the secondary constructor, which converts
 * the user, comments and content into domain objects. Two visitor entry points dispatch to
 * song-specific handlers: accept returns a mapped value, while acceptVisitor only calls the
 * visitor.
 */
package com.lorvinix.lorvinix.model.domain

import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PublishSongFeed(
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
    override val content: FeedContent<Song>?

) : PublishFeed {

    /**
     * Copies the entity field by field; a null commentCount becomes 0 because the property is
     * non-null, and a null comment list or content stays null.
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
            // Presizes the list to the source size when it is a Collection, otherwise to 10.
            val comments = ArrayList<Comment>(if (it is Collection<*>) it.size else 10)
            it.forEach { comment ->
                comments.add(Comment(comment))
            }
            comments
        },
        isEdited = entity.isEdited,
        lastModified = entity.lastModified,
        editable = entity.editable,
        exclusive = entity.exclusive,
        viewCount = entity.viewCount,
        content = entity.feedContent?.let { FeedContent(it) }
    )

    /**
     * Returns whatever visitPublishSong produces for this feed.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? = visitor.visitPublishSong(this)

    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitPublishSongFeed(this)
    }
}
