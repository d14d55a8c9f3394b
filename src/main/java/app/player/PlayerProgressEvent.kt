package app.player

/**
 * Posted on the EventBus while an item plays: the position in whole seconds, and whether it comes
 * from a seek rather than from the progress ticker. A new item first posts position 0.
 */
data class PlayerProgressEvent(val position: Long, val seeking: Boolean)
