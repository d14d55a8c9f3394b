/*
 * Parcelable critic profile built from a _Critic entity, so it can be passed between Android
 * components; nested user data is converted to the User domain type.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._Critic
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Critic(
    val type: String,
    val id: String,
    val user: User,
    val pageId: String,
    val title: String,
    val name: String,
    val motto: String,
    val description: String,
    val cover: String,
    val lastReviewAt: Date,
    val genres: List<Int>,
    val createdAt: Date,
    val lastModified: Date
) : Parcelable {

    /**
     * Missing text fields become empty strings and missing genres an empty list; missing dates
     * fall back to the time this constructor runs.
     */
    constructor(entity: _Critic) : this(
        entity.type,
        entity.id,
        User(entity.user),
        entity.pageId,
        entity.title,
        entity.name,
        entity.motto ?: "",
        entity.description ?: "",
        entity.cover ?: "",
        entity.lastReviewAt ?: Date(),
        entity.genres ?: emptyList(),
        entity.createdAt ?: Date(),
        entity.lastModified ?: Date()
    )
}
