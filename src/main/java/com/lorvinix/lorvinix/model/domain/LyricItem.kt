/*
 * Immutable value pairing a lyric string with an index and selection flags.
 */
package com.lorvinix.lorvinix.model.domain

/**
 * New items default to unselected but selectable.
 */
data class LyricItem(
    val lyric: String,
    val index: Int,
    val isSelected: Boolean = false,
    val isSelectable: Boolean = true
)
