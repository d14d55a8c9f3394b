package app.comment.repository

import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.FlowCollector

class CommentFetchFlow constructor(
    private val repository: CommentRepository,
    private val query: String
) {

    /**
     * Emits exactly one Song found by query; any exception from getSong reaches the collector's
     * caller.
     */
    suspend operator fun invoke(collector: FlowCollector<Song>) {
        repository.playableItemRepository.songRepository.getSong(query).let {
            collector.emit(it)
        }
    }

}
