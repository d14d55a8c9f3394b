/*
 * Turns each list emitted by a flow of like records into a list of like items by converting the
 * records one by one through the repository. Every upstream list yields exactly one emission,
 * which can be empty.
 */
package app.likes

import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LikeListFlow(
    private val upstream: Flow<List<LikeRecord>>,
    private val converter: LikeRepository,
) : Flow<List<LikeItem<PlayableItem>>> {
    override suspend fun collect(collector: FlowCollector<List<LikeItem<PlayableItem>>>) {
        // Records that cannot be converted are left out of the emitted list
        upstream.collect { records ->
            collector.emit(records.mapNotNull { converter.toLikeItem(it) })
        }
    }
}
