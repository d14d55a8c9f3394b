package app.player

/**
 * What the player's queue was built from. Each mode but Default keeps the source's id (or, for a
 * loose list of songs, whether that list is fixed) and whether playback starts once the queue is
 * ready.
 */
sealed class PlayMode {

    /** A single song, by id; the queue is filled with radio songs after it. */
    data class Song(val songId: String, val playWhenReady: Boolean) : PlayMode()

    /** A list of songs; a list that is not fixed is extended with radio songs. */
    data class Songs(val isFixed: Boolean, val playWhenReady: Boolean) : PlayMode()

    /** The songs of one playlist. */
    data class Playlist(val playlistId: String, val playWhenReady: Boolean) : PlayMode()

    /** The songs of one album. */
    data class Album(val albumId: String, val playWhenReady: Boolean) : PlayMode()

    /** No source chosen yet. */
    object Default : PlayMode()
}
