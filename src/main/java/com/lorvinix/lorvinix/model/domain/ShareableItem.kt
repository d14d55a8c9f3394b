package com.lorvinix.lorvinix.model.domain

import app.display.ShareableItem2
import app.share2.FeedVisitor

/**
 * Items give their own display model and pass themselves to a FeedVisitor.
 */
interface ShareableItem : ShareableItemDisplayModelProvider<ShareableItem2> {
    val id: String
    val type: String

    fun acceptVisitor(visitor: FeedVisitor)
}
