/*
 * Represents a poll post as a parcelable Feed value. The secondary constructor builds it from a
 * _Feed entity, converting the user, comments and content into domain types. The two accept
 * methods let feed mappers and visitors branch on it as a poll.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.core.CommentHelpers
import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._Feed
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties; the var
 * fields can be changed in place after creation.
 */
@Parcelize
data class PollFeed(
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

    override val content: FeedContent<PollActionObject>?

): Feed, Parcelable {
    /**
     * A missing commentCount becomes 0. Null comments stay null; otherwise each entity comment
     * goes to CommentHelpers.addComment with one new list, so the list holds whatever that helper
     * appends.
     */
    constructor(entity: _Feed) : this (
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
            arrayListOf<Comment>().also { comments_ ->
                comments.forEach { CommentHelpers.addComment(it, comments_) }
            }
        },

        isEdited = entity.isEdited,

        lastModified = entity.lastModified,

        editable = entity.editable,

        exclusive = entity.exclusive,

        viewCount = entity.viewCount,

        content = entity.feedContent?.let { FeedContent<PollActionObject>(it) }
    )

    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        // Returns whatever the mapper's poll branch produces.
        return visitor.visitPoll(this)
    }

    override fun acceptVisitor(visitor: FeedVisitor) {
        // Unlike accept, this dispatch returns nothing.
        visitor.visitPollFeed(pollFeed = this)
    }
}
