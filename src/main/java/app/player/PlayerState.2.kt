package app.player

// Sealed class to represent different player states
sealed class PlayerState {
    object Idle : PlayerState()    // The player is not initialized or prepared
    object Loading : PlayerState() // The player is preparing or loading media
    /**
     * Holds the exception caught while connecting, such as a failed controller future.
     */
    data class Error(          // An error occurred in the player
        val exception: Exception
    ) : PlayerState()
    object Ready : PlayerState()   // The player is ready and can play
}
