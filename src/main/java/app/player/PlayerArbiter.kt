package app.player

/**
 * Coordinates which of several Playable instances is allowed to play.
 */
interface PlayerArbiter {

    fun isActivePlayer(player: Playable): Boolean

    fun activatePlayer(player: Playable)

    fun deactivatePlayer(player: Playable)
}
