package app.player

/**
 * What the player was asked to play. It is stored via setPlayMode and read back by
 * getPlaybackState.
 */
sealed class PlayRequest {
    data class Song(val songId: String, val alerted: Boolean) : PlayRequest()
    data class Songs(val static: Boolean, val alerted: Boolean) : PlayRequest()
    data class Playlist(val playlistId: String, val alerted: Boolean) : PlayRequest()
    data class Album(val albumId: String, val alerted: Boolean) : PlayRequest()
    object ResetRequest : PlayRequest()
}
