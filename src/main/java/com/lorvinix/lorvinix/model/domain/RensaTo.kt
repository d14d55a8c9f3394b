package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._RensaTo
import kotlinx.parcelize.Parcelize

/**
 * A playlist tag, as picked in the tag editor and shown on a playlist.
 */
@Parcelize
data class RensaTo(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {
    constructor(entity: _RensaTo) : this(entity.id ?: 0, entity.name.orEmpty())
}
