/*
 * Holds one giveaway as a mutable, parcelable value that can carry comments, built either field by
 * field or from a _Giveaway entity.
 */
package com.lorvinix.lorvinix.model.domain.giveaway

import android.os.Parcelable

import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Giveaway

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Only type and id are required; every other field defaults to null, except commentCount, which
 * defaults to 0. Parcelize generates the Parcelable code for all of these constructor properties.
 */
@Parcelize
data class Giveaway(
    override var type: String,
    override var id: String,
    var name: String? = null,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var joinLimit: Int? = null,
    var cover: String? = null,
    var largeCover: String? = null,
    var description: String? = null,
    var enable: Boolean? = null,
    override var user: User? = null,
    var createdAt: Date? = null,
    var lastModified: Date? = null,
    var isJoin: Boolean? = null,
    var shareCount: Int? = null,
    override var commentCount: Int = 0
) : CommentableItem, Parcelable {

    /**
     * Copies every entity field except commentCount, so a giveaway built this way always starts
     * with commentCount 0.
     */
    constructor(entity: _Giveaway): this(
        type = entity.type,
        id = entity.id,
        name = entity.name,
        startTime = entity.startTime,
        endTime = entity.endTime,
        joinLimit = entity.joinLimit,
        cover = entity.cover,
        largeCover = entity.largeCover,
        description = entity.description,
        enable = entity.enable,
        user = entity.user,
        createdAt = entity.createdAt,
        lastModified = entity.lastModified,
        isJoin = entity.isJoin,
        shareCount = entity.shareCount
    )

}
