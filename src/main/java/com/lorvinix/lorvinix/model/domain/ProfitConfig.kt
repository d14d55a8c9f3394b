package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ProfitConfig
import kotlinx.parcelize.Parcelize

/**
 * Whether a song earns claps: enabled, frozen, and the reason given when it is frozen.
 */
@Parcelize
data class ProfitConfig(
    val type: String? = null,
    val clapEnabled: Boolean = false,
    val isFreezed: Boolean = false,
    val reason: String? = null
) : Parcelable {
    constructor(entity: _ProfitConfig) : this(
        entity.type,
        entity.clapEnabled ?: false,
        entity.isFreezed ?: false,
        entity.reason
    )
}
