/*
 * The three item kinds that can be liked and filtered.
 */
package app.core

enum class PlayableType {
    Song,
    Playlist,
    Album
}
