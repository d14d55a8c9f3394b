/*
 * Holds three optional text fields of a notification, which the secondary constructor copies
 * one-to-one from the _NotificationExtraData entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._NotificationExtraData

data class NotificationExtraData(
    val meta: String?,
    val remainingDays: String?,
    val inactiveDays: String?
) {
    constructor(entity: _NotificationExtraData) : this(entity.meta, entity.remainingDays, entity.inactiveDays)
}
