/*
 * Stands for a feed of unrecognised type, keeping only id and type; visitors send it to their
 * undefined-feed handlers.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

import app.feed.resource.FeedTypeMapper
import app.share2.FeedVisitor

import com.lorvinix.lorvinix.model.entity._Feed

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class UndefinedFeed(
    override val id: String = "",
    override val type: String = ""
) : Feed, Parcelable {

    override val user: User? = null

    override val viewCount: Int? = null

    override val createdAt: Date? = null

    /**
     * Body properties are not in the primary constructor, so Parcelize does not write them, and
     * mutable values reset after unparcelling; commentCount defaults to 0 because its type is
     * non-nullable.
     */
    override var commentCount: Int = 0

    override var isLike: Boolean? = null

    override var likeCount: Int? = null

    override var exclusive: Int? = null

    override var comments: List<Comment>? = null

    override var onTop: Boolean? = null

    override val isBlocked: Boolean? = null

    override val isEdited: Boolean? = null

    override val editable: Boolean? = null

    override val content: FeedContent<FeedActionObject>? = null

    override fun <T> accept(visitor: FeedTypeMapper<out T>): T? {
        return visitor.visitUndefined(this)
    }

    override fun acceptVisitor(visitor: FeedVisitor) {
        visitor.visitUndefinedFeed(this)
    }

    /**
     * Only type and id are taken from the entity; all other feed data is dropped.
     */
    constructor(entity: _Feed) : this(
        type = entity.type,
        id = entity.id
    )
}
