package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ClapStyle
import kotlinx.parcelize.Parcelize

/**
 * The look of a clap card or a clapper's highlighted comment: its name and gradient colours as
 * "#RRGGBB" strings.
 */
@Parcelize
data class ClapStyle(
    val name: String? = null,
    val colors: List<String>? = null
) : Parcelable {
    constructor(entity: _ClapStyle) : this(entity.name, entity.colors)
}
