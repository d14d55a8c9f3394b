/*
 * Carries a link type's fields as an immutable parcelable value built from a _LinkType entity.
 */
package com.lorvinix.lorvinix.model.domain.user.relatedlink

import com.lorvinix.lorvinix.model.entity.user.relatedlink._LinkType
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class LinkType(
        val id: String,
        val name: String,
        val description: String,
        val icon: String,
        val order: Int

) : Parcelable {

    /**
     * Copies all five entity fields in declaration order.
     */
    constructor(entity: _LinkType) : this(entity.id, entity.name, entity.description, entity.icon, entity.order)
}
