/*
 * Loads chart data for a style string, and each call returns an RxJava Single holding a Page of
 * results.
 */
package chart

import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single

interface ChartRepository {
    fun loadRealtimeChart(style: String): Single<Page<Song>>
    fun loadNewestWeeklyChart(style: String): Single<Page<ChartSong>>
}
