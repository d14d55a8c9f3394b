/*
 * Declares the display operations the player queue panel exposes: shuffle button state, queue
 * contents, and like or login prompts.
 */
package app.playerqueue

import app.core.LikeSyncManager
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song

interface PlayerQueueView {

    fun hideShuffleButton()

    fun showShuffleButtonOn()

    fun showShuffleButtonOff()

    fun showQueue(queue: ArrayList<PlayerItem>)

    fun showLikeDialog(userLikedItemsManager: LikeSyncManager, song: Song)
    fun onLikeClicked()
}
