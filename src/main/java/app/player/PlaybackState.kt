package app.player

/**
 * The playback states that PlayerController's playerStateFlow emits: the player's PlayerState,
 * under the name the presenters use.
 */
typealias PlaybackState = PlayerState
