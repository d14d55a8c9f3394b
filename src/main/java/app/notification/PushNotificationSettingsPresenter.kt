package app.notification

/**
 * The presenter of the push notification settings screen, under the name its callbacks use.
 */
typealias PushNotificationSettingsPresenter = NotificationSettingsPresenter2
