/*
 * Operations a recommended-songs screen exposes: clearing or filling its song list, storing a
 * filter key, progress and retry.
 */
package app.recommend

import app.core.SongsFilterKey
import com.lorvinix.lorvinix.model.domain.Song

interface RecommendSongsView {

    fun clearRecommendations()

    fun setSongsFilter(songsFilterKey: SongsFilterKey?)

    fun setProgressVisible(visibility: Boolean)

    fun showSongs(songs: List<Song>)

    fun showRetry()
}
