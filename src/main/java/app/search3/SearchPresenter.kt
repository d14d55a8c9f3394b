package app.search3

import app.api.ApiManagerHolder
import app.core.ApiManager
import app.data.search.ClearSearchRecordsAction
import app.data.search.DeleteSearchRecordAction
import app.data.search.InsertSearchRecordAction
import app.data.search.SearchRecordRepository
import app.player.PlayerController
import app.support.NoOpSingleObserver
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Completable
import io.reactivex.Single

class SearchPresenter(apiManager: ApiManager) : ApiManagerHolder(apiManager), SearchContract {

    lateinit var scheduler: PlayerController
    lateinit var searchRecordStore: SearchRecordRepository

    override fun getSearchRecords(): Single<List<SearchRecord>> {
        return searchRecordStore.searchRecordDao.all
    }

    override fun deleteSearchRecord(keywordId: Int): Completable {
        // Completable.fromAction runs the delete only on subscribe, so nothing is removed until
        // then.
        return Completable.fromAction(DeleteSearchRecordAction(searchRecordStore, keywordId))
    }

    override fun clearSearchRecords(): Completable {
        return Completable.fromAction(ClearSearchRecordsAction(searchRecordStore))
    }

    override fun getRecommendSearches(): Single<Page<String>> {
        return apiManager.endpoint.recommendSearches
            .map { response ->
                handleResponseV2(response)
            }
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun postSearchRecord(keyword: String) {
        // The response goes to NoOpSingleObserver, and neither success nor failure reaches the
        // caller.
        apiManager.endpoint.postSearchRecord(keyword).composeWithDrmRetry().composeSingle()
            .subscribe(NoOpSingleObserver())
    }

    override fun searchUsers(keyword: String): Single<List<User>> {
        return apiManager.fetchSearchResults(3, keyword, "user")
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { response ->
                response.searchRecords()?.map { it.user.value }?.toList()
                    ?: response.users()
                    ?: arrayListOf()
            }
    }

    override fun searchSongs(keyword: String): Single<List<Song>> {
        return apiManager.fetchSearchResults(3, keyword, "song")
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { response ->
                response.searchRecords()?.map { it.song.value }?.toList()
                    ?: response.songs()
                    ?: arrayListOf()
            }
    }

    override fun searchPlaylists(keyword: String): Single<List<Playlist>> {
        return apiManager.fetchSearchResults(3, keyword, "playlist")
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { response ->
                response.playlists() ?: arrayListOf()
            }
    }

    override fun saveSearchRecord(keyword: String): Completable {
        val searchRecord = SearchRecord().apply {
            setKeyword(keyword)
        }
        return Completable.fromAction(InsertSearchRecordAction(searchRecordStore, searchRecord))
    }
}
