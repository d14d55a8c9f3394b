package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ImageActionObject
import kotlinx.parcelize.Parcelize

/**
 * The images of an image feed, in their order.
 */
@Parcelize
data class ImageActionObject(
    val type: String? = null,
    val images: List<FeedImage>? = null
) : FeedActionObject {
    constructor(entity: _ImageActionObject?) : this(
        entity?.type,
        entity?.images?.map { FeedImage(it) }?.sortedBy { it.order }
    )
}
