/*
 * Receives the list of genres to display.
 */
package app.genre.di

import com.lorvinix.lorvinix.model.domain.Genre

interface GenreListener {
    fun showGenres(genres: List<Genre>)
}
