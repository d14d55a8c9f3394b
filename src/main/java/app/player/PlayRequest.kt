package app.player

/**
 * What the player was asked to play. It is stored via setPlayMode and read back by
 * getPlaybackState.
 */
sealed class PlayRequest {
    data class Song(val songId: String, val alerted: Boolean) : PlayRequest() {
        /** Whether playback starts once the queue is ready. */
        val playWhenReady: Boolean get() = alerted
    }
    data class Songs(val static: Boolean, val alerted: Boolean) : PlayRequest() {
        /** A fixed list is not extended with radio songs. */
        val isFixed: Boolean get() = static
        val playWhenReady: Boolean get() = alerted
    }
    data class Playlist(val playlistId: String, val alerted: Boolean) : PlayRequest() {
        val playWhenReady: Boolean get() = alerted
    }
    data class Album(val albumId: String, val alerted: Boolean) : PlayRequest() {
        val playWhenReady: Boolean get() = alerted
    }
    object ResetRequest : PlayRequest()
}
