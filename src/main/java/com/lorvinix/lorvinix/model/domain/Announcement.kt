package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._Announcement
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A site announcement: it has a cover, can be commented on, and opens in the web view.
 */
@Parcelize
data class Announcement(
    override val id: String = "",
    override val type: String = "announcement",
    val name: String? = null,
    val cover: String? = null,
    val url: String? = null,
    override val user: User? = null,
    override var commentCount: Int = 0,
    val createdAt: Date? = null
) : CommentableItem, Parcelable {
    constructor(entity: _Announcement) : this(
        entity.id.orEmpty(),
        entity.type ?: "announcement",
        entity.name,
        entity.cover,
        entity.url,
        entity.user?.let { User(it) },
        entity.commentCount ?: 0,
        entity.createdAt
    )
}
