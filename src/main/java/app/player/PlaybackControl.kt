/*
 * Extends Playable with listener registration, duration, loading a URI at an optional resume
 * position, seeking and stopping.
 */
package app.player

interface PlaybackControl: Playable {
    fun setListener(listener: PlaybackListener)
    fun getDuration(): Float
    fun removeListener(listener: PlaybackListener)
    fun load(uri: String, resumePosition: Long?)
    fun getUri(): String?
    fun seekTo(positionMs: Long)
    fun stop()
}
