/*
 * Holds one feed item as read from JSON through Gson's SerializedName keys, with the author, the
 * content, counters, flags and timestamps of the post. Every property has a default, so Kotlin
 * also provides a no-argument constructor, and a key missing from the JSON keeps its default: an
 * empty string for type and id, null for the rest.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.FeedActionObject
import java.util.Date

/**
 * The Kotlin names may change freely, but the SerializedName values must match the server's keys,
 * and several differ from the property names, for example likes_count to likeCount and content to
 * feedContent. The exclusive field is an Int, not a Boolean.
 */
data class _Feed(

        @SerializedName("type")
        val type: String = "",

        @SerializedName("id")
        val id: String = "",

        @SerializedName("user")
        val user: _User? = null,

        @SerializedName("action")
        val action: String? = null,

        @SerializedName("content")
        val feedContent: _FeedContent<FeedActionObject>? = null,

        @SerializedName("on_top")
        val onTop: Boolean? = null,

        @SerializedName("is_blocked")
        val isBlocked: Boolean? = null,

        @SerializedName("created_at")
        val createdAt: Date? = null,

        @SerializedName("likes_count")
        val likeCount: Int? = null,

        @SerializedName("is_like")
        val isLike: Boolean? = null,

        @SerializedName("share_count")
        val shareCount: Int? = null,

        @SerializedName("comments_count")
        val commentCount: Int? = null,

        @SerializedName("comments")
        val comments: List<_Comment>? = null,

        @SerializedName("is_edited")
        val isEdited: Boolean? = null,

        @SerializedName("last_modified")
        val lastModified: Date? = null,

        @SerializedName("editable")
        val editable: Boolean? = null,

        @SerializedName("views_count")
        val viewCount: Int? = null,

        @SerializedName("exclusive")
        val exclusive: Int? = null,

        @SerializedName("private_content")
        val privateFeedContent: String? = null,

        @SerializedName("blur_image")
        val blurImage: String? = null,

        @SerializedName("is_uncommon_action")
        val isUncommonAction: Boolean? = null
)
