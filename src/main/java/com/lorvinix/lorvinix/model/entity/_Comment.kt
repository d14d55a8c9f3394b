package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date
import com.lorvinix.lorvinix.model.domain.CommentableItem

/**
 * Gson entity of a Comment as the API sends it; the domain Comment is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Comment(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("ori_comment")
    val oriComment: String? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("enable")
    val enable: Boolean? = null,

    @SerializedName("is_public")
    val isPublic: Boolean? = null,

    @SerializedName("is_reply")
    val isReply: Boolean? = null,

    @SerializedName("reply_to_comment")
    val replyToComment: _ReplyToComment? = null,

    @SerializedName("is_private")
    val isPrivate: Boolean? = null,

    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,

    @SerializedName("is_banned_user")
    val isBannedUser: Boolean? = null,

    @SerializedName("is_muted_user")
    val isMutedUser: Boolean? = null,

    @SerializedName("liked_count")
    val likedCount: Int? = null,

    @SerializedName("is_like")
    val isLike: Boolean? = null,

    @SerializedName("commentable_item")
    val commentableItem: CommentableItem? = null,

    @SerializedName("child_comments_count")
    val childCommentsCount: Int? = null,

    @SerializedName("parent_comment_id")
    val parentCommentId: String? = null,

    @SerializedName("should_fold")
    val shouldFold: Boolean? = null,

    @SerializedName("clap_style")
    val clapStyle: _ClapStyle? = null,

    @SerializedName("remain_highlight_days")
    val remainHighlightDays: Int? = null,

    @SerializedName("is_visible")
    val isVisible: Boolean? = null,

    @SerializedName("owner_is_like")
    val ownerIsLike: Boolean? = null,

    @SerializedName("owner_is_comment")
    val ownerIsComment: Boolean? = null,

    @SerializedName("at_user_list")
    val atUserList: List<_User>? = null,

    @SerializedName("user_is_lorderio_member")
    val userIsLorderioMember: Boolean? = null
)
