/*
 * Presenter operations for the full liked-items list, on top of Lifecycle2.
 */
package app.likes.presenter

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface LikedItemsContract: Lifecycle2 {
    fun clearLikedItems()

    fun playItem(playableItem: PlayableItem)

    fun shufflePlay()
}
