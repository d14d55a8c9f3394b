package app.data.search

import com.lorvinix.lorvinix.model.domain.SearchRecord
import io.reactivex.functions.Action

/** Deletes one stored keyword by its id when the Completable that wraps it runs. */
class DeleteSearchRecordAction(
    private val repository: SearchRecordRepository,
    private val keywordId: Int
) : Action {
    override fun run() = repository.searchRecordDao.deleteById(keywordId)
}

/** Deletes the whole search history when the Completable that wraps it runs. */
class ClearSearchRecordsAction(private val repository: SearchRecordRepository) : Action {
    override fun run() = repository.searchRecordDao.deleteAll()
}

/** Stores one keyword when the Completable that wraps it runs. */
class InsertSearchRecordAction(
    private val repository: SearchRecordRepository,
    private val searchRecord: SearchRecord
) : Action {
    override fun run() = repository.searchRecordDao.insertRecord(searchRecord)
}
