/*
 * Names six image kinds: song, playlist, gig and user covers, posts and avatars.
 */
package app.core

enum class ImageCategory {
    SONG_COVER,
    PLAYLIST_COVER,
    GIG_COVER,
    IMAGE_POST,
    USER_AVATAR,
    USER_COVER
}
