package com.lorvinix.lorvinix.model.domain

import app.display.ShareableItem2

/**
 * T lets an implementer expose a narrower ShareableItem2 type.
 */
interface ShareableItemDisplayModelProvider<T : ShareableItem2> {
    val shareableIemDisplayModel: T
}
