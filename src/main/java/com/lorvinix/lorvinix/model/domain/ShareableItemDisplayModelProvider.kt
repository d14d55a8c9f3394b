package com.lorvinix.lorvinix.model.domain

import app.display.ShareableItemDisplayModel

/**
 * T lets an implementer expose a narrower ShareableItemDisplayModel type.
 */
interface ShareableItemDisplayModelProvider<T : ShareableItemDisplayModel> {
    val shareableIemDisplayModel: T
}
