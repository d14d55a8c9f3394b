/*
 * Holds one comment's display state as a parcelable value and builds it from a `_Comment` entity.
 * The secondary constructor turns the entity's nullable flags and counts into false or 0 and wraps
 * nested data (author, reply target, clap style, mentioned users) in their domain types. The image
 * path is derived lazily from the comment text and is left out of the parcel, so it is worked out
 * again on first access after unparceling.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import app.support.UrlPatterns
import com.lorvinix.lorvinix.model.entity._Comment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Every parameter has a default, so `Comment()` is a valid empty instance; `commentCount` and
 * `parentCommentId` are `var` and can change after construction, which also changes `equals` and
 * `hashCode`.
 */
@Parcelize
data class Comment(
        override val id: String = "",
        override val type: String = "",
        override val user: User? = null,
        @JvmField val comment: String? = null,
        val oriComment: String? = null,
        @JvmField val createdAt: Date? = null,
        val enable: Boolean = false,
        @JvmField val isPublic: Boolean = false,
        @JvmField val isReply: Boolean = false,
        @JvmField val replyToComment: ReplyToComment? = null,
        @JvmField val isPrivate: Boolean = false,
        @JvmField val isBlocked: Boolean = false,
        @JvmField val isBannedUser: Boolean = false,
        @JvmField val isMutedUser: Boolean = false,
        @JvmField val likedCount: Int = 0,
        @JvmField val isLike: Boolean = false,
        @JvmField val commentableItem: CommentableItem? = null,
        override var commentCount: Int = 0,
        @JvmField var parentCommentId: String? = null,
        @JvmField val should_fold: Boolean = false,
        @JvmField val clapStyle: ClapStyle? = null,
        @JvmField val remainHighlightDays: Int? = null,
        val isVisible: Boolean = false,
        val ownerIsLike: Boolean = false,
        val ownerIsComment: Boolean = false,
        val atUsers: List<User>? = null,
        @JvmField val userIsLorderioMember: Boolean = false
) : CommentableItem, Likeable, Parcelable {

    /**
     * Both `== true` and `?: false` map a null flag to false, and null counts become 0;
     * `commentCount` comes from `childCommentsCount`, and `user` is always given a `User` object
     * here.
     */
    constructor(entity: _Comment) : this(
            id = entity.id,
            type = entity.type,
            user = User(entity.user),
            comment = entity.comment,
            oriComment = entity.oriComment,
            createdAt = entity.createdAt,
            enable = entity.enable ?: false,
            isPublic = entity.isPublic == true,
            isReply = entity.isReply == true,
            replyToComment = entity.replyToComment?.let { ReplyToComment(it) },
            isPrivate = entity.isPrivate == true,
            isBlocked = entity.isBlocked == true,
            isBannedUser = entity.isBannedUser == true,
            isMutedUser = entity.isMutedUser == true,
            likedCount = entity.likedCount ?: 0,
            isLike = entity.isLike == true,
            commentableItem = entity.commentableItem,
            commentCount = entity.childCommentsCount ?: 0,
            parentCommentId = entity.parentCommentId,
            should_fold = entity.shouldFold == true,
            clapStyle = entity.clapStyle?.let { ClapStyle(it) },
            remainHighlightDays = entity.remainHighlightDays,
            isVisible = entity.isVisible ?: false,
            ownerIsLike = entity.ownerIsLike ?: false,
            ownerIsComment = entity.ownerIsComment ?: false,
            atUsers = entity.atUserList?.map { User(it) },
            userIsLorderioMember = entity.userIsLorderioMember == true
    )

    // Path captured from a comment made up entirely of an image reference, if it passes the path check.
    @IgnoredOnParcel
    val animatedImagePath: String? by lazy {
        // A null comment ends the lazy block with null before any matching is tried.
        val matcher = UrlPatterns.animatedImageCommentPattern.matcher(comment ?: return@lazy null)
        // `matches()` requires the whole text to fit the pattern, so text around an image
        // reference gives null.
        if (!matcher.matches()) return@lazy null
        // The group is null when it did not take part in the match.
        val url = matcher.group(1)
        // An empty capture is rejected, while the path check passes if the regex occurs anywhere
        // in the URL.
        url?.takeIf { it.isNotEmpty() && UrlPatterns.imagePathRegex.find(url) != null }
    }

}
