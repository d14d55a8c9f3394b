/*
 * Builds a Parcelable value from a _UserClapConfig entity so it can be passed between Android
 * components, turning null flags into false while song counts keep their nulls.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._UserClapConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserClapConfig(
    val type: String,
    val agreementAccepted: Boolean,
    var clapEnabled: Boolean,
    var isFreezed: Boolean,
    val clapFreezedSongsCount: Int?,
    val clapAvailableSongsCount: Int?,
    val clapEnabledSongsCount: Int?
) : Parcelable {

    constructor(entity: _UserClapConfig) : this(
        type = entity.type,
        agreementAccepted = entity.agreementAccepted ?: false,
        clapEnabled = entity.clapEnabled ?: false,
        isFreezed = entity.isFreezed ?: false,
        clapFreezedSongsCount = entity.clapFreezedSongsCount,
        clapAvailableSongsCount = entity.clapAvailableSongsCount,
        clapEnabledSongsCount = entity.clapEnabledSongsCount
    )

}
