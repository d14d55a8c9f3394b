/*
 * Declares read access to a user and their content: login and identity checks, profile visibility,
 * a user stream, paged albums and playlists, fixed song lists, song ids, bulletins, and the focus
 * and latest songs. Content calls return RxJava Singles, while observeUser returns a Flow of
 * RepositoryResult.
 */
package app.feed2

import app.blocklist.RepositoryResult
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongIDs
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface UserContentSource {
    fun isCurrentUserLoggedIn()
    : Boolean

    fun isCurrentUser(user: User?)
    : Boolean

    /**
     * UserContentRepository returns true only when the profile's isBlocked is exactly false.
     */
    fun isPublicProfile(user: User)
    : Boolean

    fun observeUser(userId: String, forceSync: Boolean)
    : Flow<RepositoryResult<User>>

    fun getUserSongs(user: User)
    : Single<Page<Song>>

    fun getUserAlbums(
            user: User, page: Int, pageSize: Int
    ): Single<Page<Album>>

    fun getUserPlaylists(
            user: User, page: Int, pageSize: Int
    ): Single<Page<Playlist>>

    fun getSongIds(userId: String)
    : Single<SongIDs>

    fun getBulletin(bulletinId: String)
    : Single<Bulletin>

    /**
     * The element type is left open as Single<*>, and the same holds for getUserFeeds.
     */
    fun getUserCollections(user: User)
    : Single<*>

    fun getUserFocusSong(user: User)
    : Single<Song>

    fun getUserLatestSong(user: User)
    : Single<Song>

    fun getUserFeeds(user: User)
    : Single<*>
}
