/*
 * Callbacks through which playback reports a track change, a stop, or an error message.
 */
package app.hilt.activity6

interface PlaybackCallbacks {

    fun onTrackChanged(trackId: String)

    fun onTrackStopped()

    fun onTrackError(message: String)
}
