/*
 * Declares the search operations. Local keyword history can be read, deleted by id, cleared and
 * saved as Rx types. Recommended searches and results typed as users, songs or playlists come from
 * the server, and postSearchRecord returns nothing.
 */
package app.search3

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Completable
import io.reactivex.Single

interface SearchContract {
    fun getSearchRecords(): Single<List<SearchRecord>>
    fun deleteSearchRecord(keywordId: Int): Completable
    fun clearSearchRecords(): Completable

    fun getRecommendSearches(): Single<Page<String>>
    fun postSearchRecord(keyword: String)

    fun searchUsers(keyword: String): Single<List<User>>
    fun searchSongs(keyword: String): Single<List<Song>>
    fun searchPlaylists(keyword: String): Single<List<Playlist>>

    fun saveSearchRecord(keyword: String): Completable

}
