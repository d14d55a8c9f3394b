/*
 * Contract GenreSongsPresenter implements for the weekly genre chart screen; genre is only
 * readable after setGenre.
 */
package app.rx.transform

import app.mvp.Lifecycle2
import app.support.ChartsGenre
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song

interface GenreSongsView : Lifecycle2 {

    val genre: ChartsGenre

    fun playSongs(songs: List<Song>)

    fun loadStyleGenres(style: String)

    fun setGenre(chartsGenre: ChartsGenre)

    /**
     * Loads the period one step before the given year and month; loadNextPage goes one step after.
     */
    fun loadPreviousPage(year: Int, month: Int)

    fun playItem(target: PlayableItem, list: List<PlayableItem>)

    fun refreshSongs()

    fun loadNextPage(year: Int, month: Int)

    fun loadGenrePage(year: Int, month: Int, genreStyle: String)

    fun resetAndReload()
}
