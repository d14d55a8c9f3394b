/*
 * Callbacks a SongPager uses: requestPage supplies songs for a limit and offset, and the others
 * report a page starting, the songs loaded and any failure.
 */
package app.core

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single

interface SongPageHandler {
    fun requestPage(songPager: SongPager, limit: Int, offset: Int): Single<Page<Song>>
    fun onPageStart(songPager: SongPager, nextPageOffset: Int)
    fun onItemsLoaded(songPager: SongPager, items: List<Song>)
    fun onError(e: Throwable?)
}
