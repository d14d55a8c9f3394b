/*
 * Builds a parcelable domain item for a reposted song feed, either from explicit fields or from a
 * `_Feed` entity whose nested user, comments and content are converted into domain types. It
 * implements `RepostFeed`, and its two visitor hooks let callers handle it either by mapping it to
 * a value or by running side effects. The `var` fields can be changed after construction.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Feed
import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class RepostSongFeed(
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
) : RepostFeed {

    /**
     * A null entity comment count becomes 0. A null comment list stays null; otherwise each entity
     * comment is handed to `CommentHelpers.addComment` with a fresh list. The user is always
     * wrapped, so it is never null here.
     */
    constructor(
        entity: _Feed,
    ) : this(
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
        comments = entity.comments?.let { itemsList ->
            arrayListOf<Comment>().also { comments ->
                itemsList.forEach { CommentHelpers.addComment(it, comments) }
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
     * Double dispatch: the mapper's repost-song branch produces the result, which may be null.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        return visitor.visitRepostSong(this)
    }

    /**
     * Side-effect counterpart of `accept`, with no result.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitRepostSongFeed(this)
    }

}
