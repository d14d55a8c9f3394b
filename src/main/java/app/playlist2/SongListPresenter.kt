/*
 * Contract for a paged song-list presenter: paging, refresh, queueing and shuffled playback.
 */
package app.playlist2

import app.mvp.Lifecycle2

import com.lorvinix.lorvinix.model.domain.PlayableItem

interface SongListPresenter : Lifecycle2 {
    fun loadMore()
    fun onRefresh()
    fun addToQueue(item: PlayableItem)
    fun shufflePlaylist()
}
