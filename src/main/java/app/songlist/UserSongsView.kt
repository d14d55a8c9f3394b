package app.songlist

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Contract for listing a user's songs.
 */
interface UserSongsView : PaginatedContract {

    /**
     * The presenter reads this id when loading pages, so it must be set first.
     */
    fun setUserId(id: String)

    fun playItems(playableItem: PlayableItem, list: List<PlayableItem>)
}
