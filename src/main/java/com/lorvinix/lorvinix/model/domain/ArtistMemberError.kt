package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName

/**
 * The messages for one rejected member of an artist profile upload: those about the member's
 * title and those about the member as a whole.
 */
data class ArtistMemberError(
    @SerializedName("title") val title: List<String>? = null,
    @SerializedName("non_field_errors") val nonFieldErrors: List<String>? = null
)
