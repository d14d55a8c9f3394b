/*
 * Maps a genre index to its display name.
 */
package app.support

interface GenreLookup {
    fun getGenreName(index: Int): String
}
