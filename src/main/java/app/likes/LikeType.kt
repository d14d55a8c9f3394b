/*
 * Lists the three kinds of playable item a like can point to.
 */
package app.likes

enum class LikeType {
    Song,
    Playlist,
    Album,
}
