package app.comment.repository

import app.blocklist.RepositoryResult
import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CommentFetchFlow constructor(
    private val repository: CommentRepository,
    private val query: String
) {

    /**
     * Emits exactly one result for the Song found by query; any exception from getSong reaches
     * the collector's caller.
     */
    suspend operator fun invoke(collector: FlowCollector<RepositoryResult<Song>>) {
        repository.playableItemRepository.songRepository.getSong(query).let {
            collector.emit(it)
        }
    }


    /** A cold flow that runs [invoke] for each collector: the song, fetched once. */
    fun execute(): Flow<RepositoryResult<Song>> = flow { invoke(this) }
}
