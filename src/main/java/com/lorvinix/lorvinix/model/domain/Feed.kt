/*
 * Defines the shared contract for feed items, which can be commented on, shared and liked, and
 * exposes their display state and a visitor hook for type mapping.
 */
package com.lorvinix.lorvinix.model.domain

import app.display.FeedDisplay
import app.display.ShareableItemDisplayModel
import app.feed.resource.FeedTypeMapper
import java.util.Date

interface Feed : CommentableItem, ShareableItem, Likeable {

    /**
     * The var members (isLike, likeCount, comments, onTop) can be changed in place; the rest are
     * read-only.
     */
    var isLike: Boolean?
    var likeCount: Int?
    var comments: List<Comment>?
    var onTop: Boolean?
    val exclusive: Int?
    val isEdited: Boolean?
    val isBlocked: Boolean?
    val content: FeedContent<out FeedActionObject>?
    val createdAt: Date?
    val viewCount: Int?
    val editable: Boolean?
    fun <T> accept(visitor: FeedTypeMapper<out T>): T?

    override val shareableIemDisplayModel: ShareableItemDisplayModel get() {
        // Each feed supplies its share display by wrapping itself in FeedDisplay, so
        // implementations need not override this.
        return FeedDisplay(this)
    }
}
