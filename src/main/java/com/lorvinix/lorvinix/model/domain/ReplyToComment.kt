package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ReplyToComment
import kotlinx.parcelize.Parcelize

/**
 * The comment a reply answers: its id and the username the reply mentions.
 */
@Parcelize
data class ReplyToComment(
    val id: String = "",
    val mentionUsername: String? = null
) : Parcelable {
    constructor(entity: _ReplyToComment) : this(entity.id.orEmpty(), entity.user?.username)
}
