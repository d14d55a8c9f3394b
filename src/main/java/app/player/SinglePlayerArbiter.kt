/*
 * Keeps at most one active Playable. Activating another pauses the active one if it is playing and
 * remembers it. A non-playing active player is replaced without being remembered.
 */
package app.player

class SinglePlayerArbiter : PlayerArbiter {

    var activePlayer: Playable? = null
    var pausedPlayer: Playable? = null

    override fun isActivePlayer(player: Playable): Boolean =
        player == activePlayer

    override fun activatePlayer(player: Playable) {
        // Pause current active player, if it is not the player
        activePlayer?.also {
            if (it != player) {
                if (it.isPlaying()) {
                    pausedPlayer = activePlayer
                    pausedPlayer?.pause()
                }
            }
        }

        // Change active player
        activePlayer = player
        player.play()
    }

    /**
     * Deactivating the paused player just forgets it. Deactivating the active one resumes any
     * paused player and makes it active.
     */
    override fun deactivatePlayer(player: Playable) = when (player) {
        pausedPlayer -> pausedPlayer = null
        activePlayer -> activePlayer = null
        else -> Unit
    }.also {
        // Resume paused player
        if (activePlayer == null) pausedPlayer?.also {
            it.play()
            activePlayer = it
            pausedPlayer = null
        }
    }
}
