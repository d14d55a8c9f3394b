package app.player

/**
 * The players' coordinator, as PlaybackController and AuditionPlayer name it: the PlayerArbiter
 * that the root component hands them (one SinglePlayerArbiter for the app).
 */
typealias PlayerCoordinator = PlayerArbiter
