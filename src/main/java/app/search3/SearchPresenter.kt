/*
 * Serves search screens from two sources: a local store of past keywords and the remote API. The
 * record methods return Completables made with Completable.fromAction, so each insert, delete or
 * clear runs only when subscribed, while the store itself is read when the method is called. The
 * three search methods call fetchSearchResults with the same fixed arguments apart from the type
 * string. They keep only the results of the requested type and fall back to an empty list.
 * searchRecordStore is lateinit and must be assigned before any record method is called.
 */
package app.search3

import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.PlayerHelpers
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.data.search.ClearSearchRecordsAction
import app.data.search.DeleteSearchRecordAction
import app.data.search.InsertSearchRecordAction
import app.data.search.SearchRecordRepository
import app.di.PowerUtils
import app.player.PlayerController
import app.support.NoOpSingleObserver
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._RecommendSearch
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

class SearchPresenter(apiManager: ApiManager) : ApiManagerHolder(apiManager), SearchContract {

    lateinit var scheduler: PlayerController
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var searchRecordStore: SearchRecordRepository

    override fun getSearchRecords(): Single<List<SearchRecord>> {
        return searchRecordStore.searchRecordDao.all
    }

    override fun deleteSearchRecord(keywordId: Int): Completable {
        return Completable.fromAction(DeleteSearchRecordAction(searchRecordStore, keywordId))
    }

    override fun clearSearchRecords(): Completable {
        return Completable.fromAction(ClearSearchRecordsAction(searchRecordStore))
    }

    override fun getRecommendSearches(): Single<Page<String>> {
        // Mapped before scheduling: a failed HTTP response is not an error here but a Response
        // with the same status code.
        return apiManager.endpoint.getRecommendSearches()
            .map { response ->
                handleResponseV2(response)
            }
            .applySchedulers()
            .composeWithDrmRetry()
    }

    override fun postSearchRecord(keyword: String) {
        // Not returned: the call is subscribed with NoOpSingleObserver, so the caller cannot
        // observe its result.
        apiManager.endpoint.postSearchRecord(keyword).composeWithDrmRetry().composeSingle()
            .subscribe(NoOpSingleObserver())
    }

    override fun searchUsers(keyword: String): Single<List<User>> {
        // A response that is not a Page, or one without results, gives an empty list; mixed
        // results keep only the User items.
        return apiManager.fetchSearchResults(3, keyword, "user")
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { response ->
                response.users()
                    ?: arrayListOf()
            }
    }

    override fun searchSongs(keyword: String): Single<List<Song>> {
        return apiManager.fetchSearchResults(3, keyword, "song")
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .map { response ->
                response.songs()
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
        // The record carries only the keyword; its other fields stay as SearchRecord() set them.
        val searchRecord = SearchRecord().apply {
            this.keyword = keyword
        }
        return Completable.fromAction(InsertSearchRecordAction(searchRecordStore, searchRecord))
    }

    /** The recommended keywords of a page; a failed response keeps its status code. */
    private fun handleResponseV2(response: Response<_Page<_RecommendSearch>>): Response<Page<String>> =
        if (response.isSuccessful) {
            // mapNotNull drops recommendations without a name, so names [a, null, b] give [a, b].
            PowerUtils.toPageResponse(response.body(), response.body()?.results?.mapNotNull { it.name })
        } else {
            PlayerHelpers.errorResponse(response, response.code())
        }
}

/** The search results of one type: the page's items of that type, or null when this is no page. */
private fun Any.users(): List<User>? = (this as? Page<*>)?.results?.filterIsInstance<User>()

/**
 * Same narrowing as users, keeping only Song items.
 */
private fun Any.songs(): List<Song>? = (this as? Page<*>)?.results?.filterIsInstance<Song>()

private fun Any.playlists(): List<Playlist>? = (this as? Page<*>)?.results?.filterIsInstance<Playlist>()
