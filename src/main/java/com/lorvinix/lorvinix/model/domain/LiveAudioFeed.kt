/*
 * Holds one live audio feed item as a parcelable domain object behind the Feed interface, built
 * either directly or from a _Feed entity. The entity constructor converts nested user, comments
 * and content into domain types. The two accept methods let mappers and visitors pick live-audio
 * handling without type checks. Fields declared var (likes, comments, pinning, exclusive) can be
 * updated in place after construction.
 */
package com.lorvinix.lorvinix.model.domain

import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor
import com.lorvinix.lorvinix.model.entity._Feed
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the primary constructor properties, so any new field must be
 * added there to survive parceling.
 */
@Parcelize
data class LiveAudioFeed(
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
    override val content: FeedContent<LiveAudioActionObject>?
) : Feed {

    /**
     * A null comment count becomes 0, while null comments or feed content stay null rather than
     * becoming empty.
     */
    constructor(entity: _Feed) :
            this(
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
                comments = entity.comments?.map { Comment(it) },
                isEdited = entity.isEdited,
                lastModified = entity.lastModified,
                editable = entity.editable,
                exclusive = entity.exclusive,
                viewCount = entity.viewCount,
                content = entity.feedContent?.let { FeedContent(it) }
            )

    /**
     * Returns whatever the mapper's live-audio branch produces for this item.
     */
    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? =
        visitor.visitLiveAudio(this)

    /**
     * Unlike accept, this dispatch returns nothing and relies on the visitor's side effects.
     */
    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitLiveAudioFeed(this)
    }
}
