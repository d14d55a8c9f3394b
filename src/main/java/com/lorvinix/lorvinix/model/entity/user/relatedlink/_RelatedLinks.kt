package com.lorvinix.lorvinix.model.entity.user.relatedlink

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a link a user shows on the profile.
 */
data class _RelatedLinks(
    @SerializedName("id") val id: String? = null,
    @SerializedName("link_type") val linkType: _LinkType? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("hide") val hide: Boolean? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("last_modified") val lastModified: Date? = null
)
