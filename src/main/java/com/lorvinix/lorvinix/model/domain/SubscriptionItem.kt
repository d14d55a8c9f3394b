/*
 * Domain form of a subscription entry: a playable item and its creation date, either of which may
 * be null.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._SubscriptionItem

import java.util.Date

data class SubscriptionItem(
    @JvmField val playableItem: PlayableItem?,
    @JvmField val createdAt: Date?
) {

    /**
     * Builds the domain object from the _SubscriptionItem entity by taking the entity's two
     * matching properties.
     */
    constructor(entity: _SubscriptionItem) : this(entity.playableItem, entity.createdAt)
}
