/*
 * Parcelable domain copy of an association record, so it can be passed between Android components.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._Association
import kotlinx.parcelize.Parcelize

@Parcelize
data class Association(
    val type: String,
    val id: Int,
    val name: String? = null,
    val enable: Boolean
) : Parcelable {
    /**
     * Passes the record's name even though the primary constructor defaults it to null.
     */
    constructor(entity: _Association) : this(
        type = entity.type,
        id = entity.id,
        name = entity.name,
        enable = entity.enable
    )
}
