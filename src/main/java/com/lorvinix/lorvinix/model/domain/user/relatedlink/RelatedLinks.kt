/*
 * Maps a _RelatedLinks entity into a parcelable value, converting its nested link type with
 * LinkType's entity constructor.
 */
package com.lorvinix.lorvinix.model.domain.user.relatedlink

import com.lorvinix.lorvinix.model.entity.user.relatedlink._RelatedLinks
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.util.Date

@Parcelize
data class RelatedLinks(
        val id: String,
        val linkType: LinkType? = null,
        val link: String,
        val hide: Boolean,
        val created_at: Date? = null,
        val last_modified: Date? = null

) : Parcelable {

    /**
     * Accepts a null entity: id and link then fall back to empty strings, hide to false, and
     * linkType and both dates to null.
     */
    constructor(entity: _RelatedLinks?) : this(
            entity?.id ?: "",
            entity?.linkType?.let { LinkType(it) },
            entity?.link ?: "",
            entity?.hide ?: false,
            entity?.createdAt,
            entity?.lastModified
    )
}
