/*
 * Adds a user id setter and item playback to the paginated presenter contract.
 */
package app.likes.presenter

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface UserItemsPagedContract: PaginatedContract {
    fun setUserId(userId: String)
    fun playItem(playableItem: PlayableItem)
}
