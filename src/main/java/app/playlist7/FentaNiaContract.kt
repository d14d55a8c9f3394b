/*
 * Presenter operations for a FentaNia screen: paginated loading, playing from a list and binding a
 * section.
 */
package app.playlist7

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.FentaNia

interface FentaNiaContract : PaginatedContract {
    fun playFrom(playable: PlayableItem, playableItems: List<PlayableItem>)
    fun bindSection(fentaNia: FentaNia)
}
