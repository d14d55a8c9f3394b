package app.ads

/**
 * EventBus event posted when the push messaging token changes; SessionManager subscribes to it.
 * It carries no data.
 */
class FcmTokenUpdatedEvent
