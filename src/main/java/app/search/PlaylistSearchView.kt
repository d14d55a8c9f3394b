/*
 * Contract a playlist search screen uses to set the query and start playback from a result.
 */
package app.search

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem
import java.util.ArrayList

interface PlaylistSearchView : PaginatedContract {
    fun playItemsFromPlaylist(target: PlayableItem, list: ArrayList<PlayableItem>)
    fun setKeyword(keyword: String)
}
