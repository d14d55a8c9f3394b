/*
 * Holds a clap card as a parcelable domain value, built from the _ClapCard entity by copying plain
 * fields and converting nested entities to domain types.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ClapCard
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.util.Date

@Parcelize
data class ClapCard(
        val id: String,
        val type: String,
        val user: User?,
        val clapCardMaster: ClapCardMaster?,
        val clapCount: Int?,
        val comment: Comment?,
        val thankText: String?,
        val thankImage: String?,
        val thankLinkTitle: String?,
        val thankLink: String?,
        val serialNumber: String?,
        val clapStyle: ClapStyle?,
        val createdAt: Date?,
        val lastModified: Date?
) : Parcelable {

    /**
     * Each nested entity is converted only when present, so a null one stays null.
     */
    constructor(entity: _ClapCard) : this(
            entity.id,
            entity.type,
            entity.user?.let { User(it) },
            entity.clapCardMaster?.let { ClapCardMaster(it) },
            entity.clapCount,
            entity.comment?.let { Comment(it) },
            entity.thankText,
            entity.thankImage,
            entity.thankLinkTitle,
            entity.thankLink,
            entity.serialNumber,
            entity.clapStyle?.let { ClapStyle(it) },
            entity.createdAt,
            entity.lastModified
    )
}
