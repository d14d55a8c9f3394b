package com.lorvinix.lorvinix.model.domain

/** The line neither selected nor selectable. */
fun LyricItem.toNone(): LyricItem = copy(isSelected = false, isSelectable = false)

/** The line selected. */
fun LyricItem.toSelected(): LyricItem = copy(isSelected = true, isSelectable = true)

/** The line unselected but open to selection. */
fun LyricItem.toSelectable(): LyricItem = copy(isSelected = false, isSelectable = true)
