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

// Sealed class to represent different player states
sealed class PlayerStatus {
    object Idle : PlayerStatus()    // The player is not initialized or prepared
    object Loading : PlayerStatus() // The player is preparing or loading media
    /**
     * Holds the exception caught while connecting, such as a failed controller future.
     */
    data class Error(          // An error occurred in the player
        val exception: Exception
    ) : PlayerStatus()
    object Ready : PlayerStatus()   // The player is ready and can play

    /** The media controller has connected and holds its first items. */
    object Initialized : PlayerStatus()
}
