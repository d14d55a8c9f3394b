package app.core

/**
 * The kind of act an artist profile describes. The server stores it by position, so the order of
 * the entries is part of the API.
 */
enum class ArtistType {
    SOLO_ARTIST,
    BAND,
    GROUP,
    COLLECTIVE,
    ORGANIZATION
}
