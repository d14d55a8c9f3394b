package app.player

/**
 * What the player's queue was built from, as PlaybackController names it: the PlayRequest that
 * PlaybackManager hands to setPlayMode.
 */
typealias PlayMode = PlayRequest
