/*
 * Declares the feed operations: login and session checks, loading the first page of feeds together
 * with a user's top feed, fetching or deleting one feed, liking a feed and starting playback.
 * Network calls return RxJava Singles, while the playback and like calls return nothing.
 */
package app.feed2

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import okhttp3.ResponseBody

interface FeedRepository {
    /**
     * FeedRepositoryImpl answers this with the session manager's phone-verification check.
     */
    fun isCurrentUserActive()
        : Boolean

    fun isCurrentUserLoggedIn()
        : Boolean

    fun loadHomeFeeds(user: User)
        : Single<List<Feed>>

    fun getUserFeed(user: User)
        : Single<Feed>

    fun playSong(song: Song)

    fun playPlaylist(playlist: Playlist)

    fun playAlbum(album: Album)

    fun likeFeed(feed: Feed)

    fun deleteFeed(feedId: String)
        : Single<ResponseContainer<ResponseBody>>

    /**
     * With recordViews, FeedRepositoryImpl also hands the feed's id to the view recorder.
     */
    fun getFeed(feedId: String, recordViews: Boolean)
        : Single<Feed>
}
