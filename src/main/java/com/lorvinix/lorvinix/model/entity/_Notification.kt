package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a notification. The action and extra objects go through
 * NotificationObjectDeserializer.
 */
data class _Notification(
    @SerializedName("id") val id: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("from_user") val fromUser: _User? = null,
    @SerializedName("action_object") val actionObject: NotificationObjectType? = null,
    @SerializedName("extra_object") val extraObject: NotificationObjectType? = null,
    @SerializedName("extra_data") val extraData: _NotificationExtraData? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
