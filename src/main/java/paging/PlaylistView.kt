/*
 * Contract for a paged playlist screen: set the user first, then start playback from a chosen
 * item.
 */
package paging

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

interface PlaylistView : PaginatedContract {

    fun setUser(user: User)

    fun playFrom(target: PlayableItem, list: List<PlayableItem>)

}
