/*
 * Callbacks through which a player reports progress, readiness, playback end, and pausing of a
 * URI.
 */
package app.player

interface PlaybackListener {
    fun onProgress(position: Float, duration: Float, buffered: Float, uri: String)
    fun onEnded()
    fun onReady()
    fun onPaused(uri: String)
}
