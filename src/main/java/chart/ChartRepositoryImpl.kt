/*
 * Loads charts through the API endpoint. Each response is unwrapped, its results are mapped to
 * domain objects, and the stream is then passed through the shared API error handling and
 * scheduler setup.
 */
package chart

import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.applyApiErrorHandling
import app.rx.applySchedulers
import app.core.unwrapResponse
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single

class ChartRepositoryImpl(apiManager: ApiManager) : ApiManagerHolder(apiManager), ChartRepository {

    /**
     * Passes 0 and 50 as the paging arguments and rebuilds each entry as a Song from its song
     * field; a null results list stays null in the Page.
     */
    override fun loadRealtimeChart(style: String): Single<Page<Song>> =
        apiManager.endpoint.getRealtimeChart(style, 0, 50)
            .unwrapResponse()
            .map { Page(it, it.results?.map { song -> Song(song.song) }) }
            .applyApiErrorHandling()
            .applySchedulers()

    /**
     * Uses the same pipeline with paging arguments 0 and 1, and wraps each result in a ChartSong.
     */
    override fun loadNewestWeeklyChart(style: String): Single<Page<ChartSong>> =
        apiManager.endpoint.getNewestWeeklyGenreChart(style, 0, 1)
            .unwrapResponse()
            .map { Page(it, it.results?.map { chartSong -> ChartSong(chartSong) }) }
            .applyApiErrorHandling()
            .applySchedulers()
}
