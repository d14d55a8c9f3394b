/*
 * Maps each chart genre to a view id, a style string and a display-name string resource, and
 * findById turns a view id back into its genre.
 */
package app.support

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class ChartsGenre(val id: Int, val style : String, @StringRes val displayNameId: Int)
{
    ALL(R.id.genre_all, "all", R.string.charts_genre_all),
    ROCK(R.id.genre_rock, "rock", R.string.charts_genre_rock),
    FOLK(R.id.genre_folk_singer, "folk", R.string.charts_genre_folk),
    HIPHOP(R.id.genre_hiphop, "hip_hop", R.string.charts_genre_hiphop),
    URBAN(R.id.genre_urbanism, "urban", R.string.charts_genre_urban),
    ELECTRONIC(R.id.genre_electronic, "electronic", R.string.charts_genre_electronic),
    EXPLORE(R.id.genre_explore, "explore", R.string.charts_genre_explore);

    companion object Lookup {
        /**
         * Scans every entry in declaration order. An id that matches no entry throws a plain
         * Exception rather than returning null, so callers must pass one of the genre view ids.
         */
        fun findById(id: Int): ChartsGenre = values().find { it.id == id }
                ?: throw Exception("Cannot find id: $id in ChartsGenre")

    }
}
