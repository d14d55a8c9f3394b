package app.player

/**
 * States emitted by the StateFlow returned from getPlayerStateFlow.
 */
enum class PlayerState {
    IDLE,
    STOPPED,
    PAUSED,
    PLAYING,
    BUFFERING,
    ERROR
}
