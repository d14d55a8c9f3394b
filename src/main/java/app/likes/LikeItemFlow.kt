/*
 * Turns a flow of nullable like records into a flow of like items. Each record is converted
 * through the repository, and a null record is passed on as null.
 */
package app.likes

import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.LikeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LikeItemFlow(
    private val upstream: Flow<LikeRecord?>,
    private val converter: LikeRepository,
) : Flow<LikeItem<PlayableItem>?> {
    override suspend fun collect(collector: FlowCollector<LikeItem<PlayableItem>?>) {
        upstream.collect { record ->
            collector.emit(record?.let { converter.toLikeItem(it) })
        }
    }
}
