/*
 * Presents genres: loadGenres reads the repository's current list and hands it straight to the
 * injected GenreListener, with no filtering or threading.
 */
package genre

import app.genre.di.GenreListener
import app.mvp.BasePresenter
import app.support.GenreRepository
import com.lorvinix.lorvinix.model.domain.Genre
import javax.inject.Inject

class GenrePresenter @Inject constructor(
        val view: GenreListener,
        val genreManager: GenreRepository) : BasePresenter<GenreListener>(), GenreContract {

    override fun loadGenres() {
        val genres: List<Genre> = genreManager.genres
        view.showGenres(genres)
    }
}
