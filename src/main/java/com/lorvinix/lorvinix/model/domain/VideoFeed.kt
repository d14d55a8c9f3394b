package com.lorvinix.lorvinix.model.domain

import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Video feed.
 *
 * @property type Feed type
 * @property id Feed id
 * @property user User
 * @property action Action of the feed
 * @property onTop Whether the feed is pinned on top
 * @property isBlocked Whether the feed is blocked
 * @property createdAt Created time
 * @property likeCount Number of likes
 * @property isLike Whether the feed is liked
 * @property shareCount Number of shares
 * @property commentCount Number of comments
 * @property comments Comment list
 * @property isEdited Whether the feed is edited
 * @property lastModified Last modified time
 * @property editable Whether the feed is editable
 * @property exclusive Exclusive value
 * @property viewCount Number of views
 * @property content Content of the feed
 */
@Parcelize
data class VideoFeed(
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
    override val content: FeedContent<VideoActionObject>?
) : Feed {
    /**
     * Sends the call to the video branch of the mapper and returns its result, so callers need no
     * type checks.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? =
        visitor.visitVideo(this)

    /**
     * Routes this feed to the visitor's video-feed handler.
     */
    override fun acceptVisitor(visitor: FeedVisitor) =
        visitor.visitVideoFeed(this)

    /**
     * Builds the domain feed from an entity. A null comment count becomes 0, so commentCount is
     * never null here. A null comment list stays null rather than becoming empty, and a null
     * feedContent gives null content.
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
            arrayListOf<Comment>().apply {
                // Each entity comment goes through CommentHelpers.addComment with the new list, so
                // that helper decides what the list holds instead of a plain one-to-one map.
                comments.forEach { CommentHelpers.addComment(it, this) }
            }
        },
        isEdited = entity.isEdited,
        lastModified = entity.lastModified,
        editable = entity.editable,
        exclusive = entity.exclusive,
        viewCount = entity.viewCount,
        content = entity.feedContent?.let { feedContent -> FeedContent(feedContent) }
    )
}
