package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity.NotificationObjectType
import com.lorvinix.lorvinix.model.entity._Notification
import java.util.Date

/**
 * One entry of the notification list: what happened (actionType), who did it, the object it is
 * about and an optional extra object, e.g. the comment a like was given to.
 */
data class Notification(
    val id: String = "",
    val actionType: NotificationActionType = NotificationActionType.values().first(),
    val fromUser: User? = null,
    val actionObject: NotificationObjectType? = null,
    val extraObject: NotificationObjectType? = null,
    val extraData: NotificationExtraData? = null,
    val isRead: Boolean = false,
    val createdAt: Date? = null
) {
    /**
     * An action name the app does not know falls back to the first action type.
     */
    constructor(entity: _Notification) : this(
        entity.id.orEmpty(),
        NotificationActionType.values().firstOrNull { it.name.equals(entity.actionType, ignoreCase = true) }
            ?: NotificationActionType.values().first(),
        entity.fromUser?.let { User(it) },
        entity.actionObject,
        entity.extraObject,
        entity.extraData?.let { NotificationExtraData(it) },
        entity.isRead ?: false,
        entity.createdAt
    )
}
