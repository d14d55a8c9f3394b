/*
 * Contract a song search screen uses to set the query and play a song within its results.
 */
package app.search

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface SongSearchView : PaginatedContract {
    fun setKeyword(keyword: String)
    fun playItems(playableItem: PlayableItem, list: List<PlayableItem>)
}
