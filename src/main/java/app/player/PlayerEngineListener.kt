/*
 * Callbacks through which a player engine reports playback state changes and errors.
 */
package app.player

interface PlayerEngineListener {
    fun onBuffering()
    fun onError(uri: String, errorMessage: String, error: Throwable?)
    fun onIdle()
    fun onPlaybackCompleted()
    fun onPlayingChanged(isPlaying: Boolean)
}
