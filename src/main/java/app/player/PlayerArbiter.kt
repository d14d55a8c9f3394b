package app.player

/**
 * Coordinates which of several Playable instances is allowed to play.
 */
interface PlayerArbiter {

    fun isActivePlayer(player: Playable): Boolean

    fun activatePlayer(player: Playable)

    fun deactivatePlayer(player: Playable)

    /** Only the active player may start; any other has to ask for activation first. */
    fun canPlay(player: Playable): Boolean = isActivePlayer(player)

    /** Makes the player active, pausing the one that plays, and starts it. */
    fun requestActivation(player: Playable) = activatePlayer(player)

    fun requestPlayback(player: Playable) = activatePlayer(player)

    /** Called when the player is released: it stops being active or remembered. */
    fun unregister(player: Playable) = deactivatePlayer(player)
}
