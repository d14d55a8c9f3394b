package com.lorvinix.lorvinix.model.domain

/**
 * The channel a notification setting applies to; path is its segment in the settings API.
 */
enum class NotificationType(val path: String) {
    MAIL("mail"),
    PUSH("push")
}
