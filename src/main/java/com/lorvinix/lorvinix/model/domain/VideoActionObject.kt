/*
 * Copies a nullable _VideoActionObject entity field by field into a FeedActionObject describing a
 * video, and reports whether its platform is YouTube.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._VideoActionObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoActionObject(
    @JvmField val type: String?,
    @JvmField val url: String?,
    @JvmField val vid: String?,
    @JvmField val iframeUrl: String?,
    @JvmField val imageUrl: String?,
    @JvmField val platform: String?
) : FeedActionObject {

    /**
     * A null entity yields an object whose fields are all null.
     */
    constructor(entity: _VideoActionObject?) : this(
        type = entity?.type,
        url = entity?.url,
        vid = entity?.vid,
        iframeUrl = entity?.iframeUrl,
        imageUrl = entity?.imageUrl,
        platform = entity?.platform
    )

    /**
     * The match is exact and case-sensitive, so a null platform or "YouTube" returns false.
     */
    fun isYouTube() = (platform == "youtube")
}
