package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._Genre
import kotlinx.parcelize.Parcelize

/**
 * A music genre: its display name and its id, which is also its index in the genre list. The
 * no-argument form stands for "any genre".
 */
@Parcelize
data class Genre(
    @SerializedName("genre") val genre: String = "",
    @SerializedName("id") val id: Int = 0
) : Parcelable {
    constructor(entity: _Genre) : this(entity.genre.orEmpty(), entity.id ?: 0)
}
