/*
 * Carries a clap acknowledgement as a Parcelable copy of a _ClapAcknowledge entity, so it can be
 * written into Android parcels.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ClapAcknowledge
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClapAcknowledge(
    val type: String?,
    val image: String?,
    val text: String?,
    val link: String?,
    val linkTitle: String?,
    val createdAt: Date?,
    val lastModified: Date?,
) : Parcelable {

    /**
     * Copies the seven entity fields in declaration order, and any of them may be null.
     */
    constructor(entity: _ClapAcknowledge) : this(
        entity.type, entity.image, entity.text, entity.link, entity.linkTitle, entity.createdAt, entity.lastModified,
    )

    companion object {
        // Builds an instance whose seven fields are all null, and each call returns a new object.
        fun emptyContent(): ClapAcknowledge {
            return ClapAcknowledge(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }
    }
}
