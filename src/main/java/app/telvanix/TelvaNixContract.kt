/*
 * Extends the paginated contract with playing one item from a list.
 */
package app.telvanix

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface TelvaNixContract : PaginatedContract {

    fun play(target: PlayableItem, list: List<PlayableItem>)
}
