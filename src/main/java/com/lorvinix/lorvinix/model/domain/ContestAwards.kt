package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An award a song won in a contest: the contest's name and the award given.
 */
@Parcelize
data class ContestAwards(
    @SerializedName("event") val event: String = "",
    @SerializedName("award") val award: String? = null
) : Parcelable
