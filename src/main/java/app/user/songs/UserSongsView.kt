/*
 * Extends the paginated view contract with a user id setter and play requests.
 */
package app.user.songs

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface UserSongsView: PaginatedContract {
    fun setUserId(userId: String)
    fun play(playableItem: PlayableItem, list: List<PlayableItem>)
}
