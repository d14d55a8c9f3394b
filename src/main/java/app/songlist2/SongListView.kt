/*
 * Operations SongListPresenter implements to set the filter key, page, reload and play songs, plus
 * Lifecycle2 hooks.
 */
package app.songlist2

import app.core.SongsFilterKey
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface SongListView : Lifecycle2 {
    fun setCurrentKey(currentKey: SongsFilterKey)
    fun loadNextPage()
    fun playSongs(songs: ArrayList<Song>, clickedItemIndex: Int)
    fun getCurrentKey(): SongsFilterKey?
    fun reload()
}
