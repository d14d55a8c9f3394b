package com.lorvinix.lorvinix.model.domain

/**
 * Posted on the EventBus when the push service hands out a new user id and channel id, so the
 * session can register the device for pushes.
 */
data class BaiduPushTokenUpdatedEvent(
    val userId: String,
    val channelId: String
)
