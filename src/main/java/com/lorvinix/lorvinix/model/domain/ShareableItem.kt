/*
 * Items with an id and a type that supply a display model and accept a FeedVisitor.
 */
package com.lorvinix.lorvinix.model.domain

import app.display.ShareableItemDisplayModel
import app.share2.FeedVisitor

interface ShareableItem : ShareableItemDisplayModelProvider<ShareableItemDisplayModel> {
    val id: String
    val type: String

    fun acceptVisitor(visitor: FeedVisitor)
}
